/*
 * A single constant, so a when over this type has only one branch.
 */
package ui.error

/**
 * Kind of a [UiError]. Every error the app builds today is GENERIC.
 */
enum class ErrorType {
    GENERIC,
}
