/*
 * Adds back navigation to a screen view and sends its retry to dismiss.
 */
package lanneza

/**
 * The send screen's back navigation; a retry after a failed load loads the data again, as
 * dismissing the error does.
 */
interface LanneZaRouting : ScreenView {
    fun onBackPressed()

    override fun onRetry() = onDismiss()
}
