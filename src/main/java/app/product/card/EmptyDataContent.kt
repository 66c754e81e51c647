/*
 * Stored-argument composable that calls showEmptyState with the saved data and actions. It sends
 * flags with the lowest bit set through B9.c_2.G and ignores the incoming changed value.
 */
package app.product.card

import androidx.compose.runtime.Composer
import app.kaktus.mobil.feature.data.model.ui.packages.EmptyData
import datascreen.DataScreenView

class EmptyDataContent(
    val data: EmptyData,
    val actions: DataScreenView,
    val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        showEmptyState(data, actions, composer, B9.c_2.G(flags or 1))
    }
}
