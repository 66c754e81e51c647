package garmelio

import Of.b_2
import app.kaktus.mobil.feature.data.model.ui.dashboard.SpecialUsageItem

/**
 * Exposes the special usage items as a single read-only property.
 */
interface SpecialUsageItemsProvider {
    val specialUsageItems: b_2<SpecialUsageItem>
}
