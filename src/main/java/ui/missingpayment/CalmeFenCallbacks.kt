/*
 * Callback contract for the screen's back and continue actions.
 */
package ui.missingpayment

interface CalmeFenCallbacks {
    fun onBack()
    fun onContinue()
}
