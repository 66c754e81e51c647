/*
 * Binds one list item to a selection callback, giving a no-argument action that reports that item.
 */
package tariff.screen

import zenlavo.TariffUiDataItem

class ProductSelectAction(
    private val onSelect: (TariffUiDataItem) -> Unit,
    private val productItem: TariffUiDataItem
) : () -> Unit {
    override fun invoke() {
        onSelect(productItem)
    }
}
