/*
 * Orders roaming usage items by the zone sort order of their product, with priority products moved
 * one step earlier. Items whose characteristics contain no zone count as order 0.
 */
package app.roaming.usecase

import app.kaktus.mobil.feature.data.model.ui.product.ProductCharacteristics
import app.kaktus.mobil.network.rest.dto.common.UsageItemDto

class RoamingItemComparator() : Comparator<UsageItemDto> {
    override fun compare(
        a: UsageItemDto,
        b: UsageItemDto,
    ): Int {
        val firstZone =
            a.product.characteristics.mapNotNull { ProductCharacteristics.fromDto(it) }
                .firstNotNullOfOrNull {
                    (it as? ProductCharacteristics.ZoneCharacteristic)?.zone?.sortOrder
                } ?: 0
        val secondZone =
            b.product.characteristics.mapNotNull { ProductCharacteristics.fromDto(it) }
                .firstNotNullOfOrNull {
                    (it as? ProductCharacteristics.ZoneCharacteristic)?.zone?.sortOrder
                } ?: 0
        // Example: zone order 2 with priority gives 1, which ties with a non-priority item of zone
        // order 1. Lower results sort first.
        return compareValues(
            firstZone - if (a.product.isPriority) 1 else 0,
            secondZone - if (b.product.isPriority) 1 else 0
        )
    }
}
