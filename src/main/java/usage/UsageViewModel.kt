package usage

/**
 * The data usage screen's view model, under the name the shared callbacks use.
 */
typealias UsageViewModel = datascreen.DataViewModel
