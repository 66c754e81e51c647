package requests

/** A screen's view model running a request whose failure is only logged. */
typealias RequestViewModel = ui.arch.SharedViewModel<*, *>
