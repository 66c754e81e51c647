package lambdas

import lanneza.LanneZaViewModel

/** The LanneZa screen's state flow under the name the shared callbacks read it by. */
internal val LanneZaViewModel.state get() = stateFlow
