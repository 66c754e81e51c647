/*
 * Declares the user actions a credit screen view can forward, from navigation and retries to item
 * selection and opening links.
 */
package lanneza

import credit.CreditAmount

interface ScreenView {
    fun onClose()
    fun onRefresh()
    fun onItemClick(item: CreditAmount)
    fun onSubmit()
    fun onRetry()
    fun onDetailsClick()
    fun onDismiss()
    fun onConfirm()
    fun onBackClick()
    fun onSettingsClick()
    fun onPaymentClick()
    fun onStart()
    fun onUrlClick(url: String)
}
