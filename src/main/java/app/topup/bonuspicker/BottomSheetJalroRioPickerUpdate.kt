/*
 * Reducer that runs for each product list the view model receives. It turns the products into
 * picker rows and marks loading as finished with no error. Each row keeps the product's id and
 * formatted name, while its caption stays empty and its ruleId stays null.
 */
package app.topup.bonuspicker

import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import app.kaktus.mobil.feature.ui.obredex.ObreDexItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import usage.LoadingStatus

class BottomSheetJalroRioPickerUpdate(
    private val viewModel: BottomSheetJalroRioPickerViewModel,
    private val items: ImmutableList<ProductUI>,
) : (BottomSheetJalroRioPickerState) -> BottomSheetJalroRioPickerState {
    override fun invoke(
        state: BottomSheetJalroRioPickerState,
    ): BottomSheetJalroRioPickerState {
        return state.copy(
            contentLoadingStatus = LoadingStatus.IDLE,
            errorLayout = null,
            showPickerBlockedState = !viewModel.args.isPickerEnabled,
            items =
            items.map {
                // The bonus the customer has now is the selected one; the picker flag decides
                // whether the rows can be picked.
                ObreDexItem(
                    id = it.id,
                    name = viewModel.stringProvider.format(it.name),
                    caption = "",
                    isSelected = it.isActive,
                    isPartlyActivated = false,
                    isEnabled = viewModel.args.isPickerEnabled,
                    ruleId = null,
                )
            }.toImmutableList(),
        )
    }
}
