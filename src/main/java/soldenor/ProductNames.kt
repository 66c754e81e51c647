package soldenor

import app.kaktus.mobil.feature.data.model.ui.product.ProductUI

/** The product's id, under which the tariff list selects and activates it. */
internal val ProductUI.productId: String get() = id

/** Whether this is the tariff the line has now. */
internal val ProductUI.isSelected: Boolean get() = isActive
