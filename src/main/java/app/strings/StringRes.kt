package app.strings

/**
 * The string holder under the name the credit box imports it by.
 */
typealias StringRes = resources.Strings
