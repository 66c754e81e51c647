package app.widget.data

import app.kaktus.mobil.feature.data.model.ui.common.TextValue
import app.kaktus.mobil.feature.data.model.ui.product.ProductPickerSections

/**
 * Large widget: update time plus the product picker sections.
 */
data class BraleTorUiData(
    val updatedAt: TextValue,
    val widgetUiDataItems: ProductPickerSections,
) : WidgetData()
