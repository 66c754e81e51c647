/*
 * Callbacks a screen exposes for navigation, retry, confirmation and text input.
 */
package zenrelio

interface ScreenActions {
    fun onBack()

    fun onRetry()

    fun onConfirm()

    fun onDismiss()

    fun onSubmit()

    fun onTextChanged(value: String)

    fun onClear()

    fun onReload()
}
