/*
 * Reduces a CalsaNiaViewState into a loaded picker state. Each ProductUI is mapped to an
 * ObreDexItem, with its name resolved through the view model's string provider. The result is a
 * copy of the incoming state that shows those entries, an IDLE loading status and a cleared error,
 * and all other fields are kept.
 */
package garviria

import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import app.kaktus.mobil.feature.ui.obredex.ObreDexItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import usage.LoadingStatus
import calsania.CalsaNiaViewModel
import calsania.CalsaNiaViewState

class MultiActionLambda2(
    private val items: ImmutableList<ProductUI>,
    private val viewModel: CalsaNiaViewModel,
) : (CalsaNiaViewState) -> CalsaNiaViewState {
    override fun invoke(state: CalsaNiaViewState): CalsaNiaViewState {
        // Only the id, the resolved name and isActive differ per product; the remaining
        // ObreDexItem arguments are the same constants for every entry. An empty items list gives
        // empty lists in both fields.
        val pickerItems = items.map {
            ObreDexItem(
                it.id,
                viewModel.stringProvider.getString(it.name),
                "",
                true,
                false,
                it.isActive,
                null
            )
        }
        val loadingStatus = LoadingStatus.IDLE
        val selectableItems = pickerItems.toImmutableList()
        // items and pickerItems are both filled from the same mapped list, so they hold equal
        // entries in the same order.
        return state.copy(
            items = pickerItems.toImmutableList(),
            loadingStatus = loadingStatus,
            error = null,
            pickerItems = selectableItems,
        )
    }
}
