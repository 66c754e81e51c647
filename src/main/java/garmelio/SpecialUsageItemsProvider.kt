/*
 * Offers special usage items as an immutable list that may be null.
 */
package garmelio

import kotlinx.collections.immutable.ImmutableList
import app.kaktus.mobil.feature.data.model.ui.dashboard.SpecialUsageItem

interface SpecialUsageItemsProvider {
    val specialUsageItems: ImmutableList<SpecialUsageItem>?
}
