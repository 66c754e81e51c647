package res

/**
 * The string holder under the package the widget configuration screen imports it from.
 */
typealias Strings = resources.Strings
