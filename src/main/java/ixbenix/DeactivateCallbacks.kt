/*
 * Contract for back navigation and switching loading, content and error displays.
 */
package ixbenix

interface DeactivateCallbacks {
    fun navigateBack()
    fun showLoading()
    fun showContent()
    fun showError()
}
