/*
 * Lists the actions the payment screen sends to its view model, one method per user event.
 */
package app.zenlavo

import zenlavo.FavoriteNumber

interface PaymentViewModel {
    fun onNavigateBack()
    fun onCloseButtonClick()
    fun onEditFavoriteNumber()
    fun onDismiss()
    fun onDeactivateTariff()
    fun onRefresh()
    fun onRefreshWithLoading()
    fun onTurnOffRenewal()
    fun onFavoriteNumberSelected(favoriteNumber: FavoriteNumber)
}
