/*
 * Implementers get one onValueChange call for each change of the input's text.
 */
package actions

/**
 * What a text input reports back: each change of its text.
 */
interface InputActions {
    fun onValueChange(value: String)
}
