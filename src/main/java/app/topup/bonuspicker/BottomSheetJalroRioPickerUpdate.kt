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
    /**
     * Replaces the loaded items wholesale and clears any loading or error layout, so each emission
     * fully resets content.
     */
    override fun invoke(
        state: BottomSheetJalroRioPickerState,
    ): BottomSheetJalroRioPickerState {
        return state.copy(
            contentLoadingStatus = LoadingStatus.IDLE,
            errorLayout = null,
            showPickerBlockedState = !viewModel.args.isPickerEnabled,
            items =
            items.map {
                // Selection mirrors the enabled flag for all items alike, while availability
                // follows each product's own active flag.
                ObreDexItem(
                    id = it.id,
                    name = viewModel.stringProvider.format(it.name),
                    caption = "",
                    isSelected = viewModel.args.isPickerEnabled,
                    isPartlyActivated = false,
                    isEnabled = it.isActive,
                    ruleId = null,
                )
            }.toImmutableList(),
        )
    }
}
