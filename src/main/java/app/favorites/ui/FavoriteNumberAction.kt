/*
 * Binds a view model and one favorite number into a no-argument function that passes that number
 * to onFavoriteNumberClick.
 */
package app.favorites.ui

import favorites.PaymentViewModel
import zenlavo.FavoriteNumber

class FavoriteNumberAction(
    private val actions: PaymentViewModel,
    private val favoriteNumber: FavoriteNumber,
) : () -> Unit {
    override fun invoke() {
        actions.onFavoriteNumberClick(favoriteNumber)
    }
}
