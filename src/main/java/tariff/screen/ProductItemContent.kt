/*
 * Renders one tariff list row: it takes the item at index, marks it selected when its product id
 * equals the data's selectedProductId, and shows it in a ProductSheet whose action passes that
 * same item to onSelect.
 */
package tariff.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.Dimens
import product.ui.ProductSheet
import zenlavo.SoldeNorUiData
import zenlavo.TariffUiDataItem

@Composable
fun ProductItemContent(
    index: Int,
    items: List<TariffUiDataItem>,
    tariffData: SoldeNorUiData,
    onSelect: (TariffUiDataItem) -> Unit
) {
    val item = items[index]
    val isSelected = item.product.productId == tariffData.selectedProductId
    ProductSheet(
        item,
        ProductSelectAction(onSelect, item),
        Modifier
            .padding(horizontal = Dimens.paddingDefault)
            .padding(bottom = Dimens.paddingDefault),
        isSelected
    )
}
