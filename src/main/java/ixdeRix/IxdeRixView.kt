/*
 * Declares the calls a credit top-up screen implements: navigation, keyboard and web view control,
 * and loading, refresh, content, message and payment option display.
 */
package ixdeRix

import credit.CreditAmount

interface IxdeRixView {
    fun dismiss()
    fun navigateBack()
    fun hideKeyboard()
    fun openWebView()
    fun setRefreshing(isRefreshing: Boolean)
    fun showContent()
    fun showDialog()
    fun showLoading()
    fun showMessage(message: String)
    fun showPaymentOptions(paymentCardData: CreditAmount)
    fun onBack()
    fun onCancel()
    fun onRetry()
    fun showProgress()
    fun showSuccess()
}
