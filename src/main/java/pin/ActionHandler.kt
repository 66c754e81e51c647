package pin

import app.solnera.ui.SolneRaVerificationCallbacks

/** The code verification screen's actions, under the name the shared callbacks take them by. */
typealias ActionHandler = SolneRaVerificationCallbacks
