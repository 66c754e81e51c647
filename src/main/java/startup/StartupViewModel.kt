package startup

import ui.arch.SharedViewModel

/**
 * A screen whose start-up run reports through the shared callbacks lambdas.StartCallback,
 * handlers.EventHandler (kind 5) and listeners.ErrorListener; it keeps no state of its own.
 */
abstract class StartupViewModel : SharedViewModel<Unit, Nothing>()
