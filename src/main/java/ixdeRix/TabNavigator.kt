/*
 * The interface the top-up view model implements. The abstract members are the screen's actions,
 * and the IxdeRixView operations get bodies here, so implementers need not write them.
 */
package ixdeRix

import credit.CreditAmount

/**
 * What the top-up screen asks of its view model. The view operations of [IxdeRixView] that the
 * screen draws from the state itself do nothing here.
 */
interface TabNavigator : IxdeRixView {
    fun onErrorShown()
    fun setSaveCard(saveCard: Boolean)
    fun onSubmit()
    fun onPaymentStatusShown()
    fun onAmountSelected(amount: CreditAmount)
    fun requestContactPermission()
    fun onContactPermissionDenied()
    fun onPermissionSettingsClick()
    fun onContactPermissionGranted()
    fun updateState()
    fun onPhoneNumberChanged(phoneNumber: String)

    /**
     * Back goes to onBack and retry to dismiss; these are the only two view operations that still
     * act.
     */
    override fun navigateBack() = onBack()
    override fun onRetry() = dismiss()
    override fun hideKeyboard() {}
    override fun openWebView() {}
    override fun setRefreshing(isRefreshing: Boolean) {}
    override fun showContent() {}
    override fun showLoading() {}
    override fun showMessage(message: String) {}
    override fun showPaymentOptions(paymentCardData: CreditAmount) {}
    override fun showProgress() {}
    override fun showSuccess() {}
}
