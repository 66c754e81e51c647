package appresources

/**
 * The string holder under the package the widget configuration imports it from.
 */
typealias Strings = resources.Strings
