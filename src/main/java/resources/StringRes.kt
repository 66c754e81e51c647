package resources

/**
 * The string holder under the name the package screens import it by.
 */
typealias StringRes = app.resources.Res.string

/**
 * The same holder under the name the single-use package screen imports.
 */
typealias string = app.resources.Res.string
