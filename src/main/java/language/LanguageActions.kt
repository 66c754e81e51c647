/*
 * The user actions that the language screen handles: only going back.
 */
package language

interface LanguageActions {
    fun goBack()
}
