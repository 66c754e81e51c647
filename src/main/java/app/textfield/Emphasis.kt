/*
 * A closed set of three singleton markers; the sealed parent lets a when over them be exhaustive.
 */
package app.textfield

/**
 * How a text field's supporting row reacts to an error: under Default the text turns to the error
 * colour, under Secondary and Tertiary it keeps the normal supporting colour.
 */
sealed class Emphasis {
    data object Default : Emphasis()
    data object Secondary : Emphasis()
    data object Tertiary : Emphasis()
}
