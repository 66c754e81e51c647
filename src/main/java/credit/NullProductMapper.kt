package credit

import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto

/**
 * Maps every product offering to no value.
 */
class NullProductMapper(
) : (ProductOfferingDto) -> ProductUI? {
    /**
     * Always returns null, whatever the offering.
     */
    override fun invoke(offering: ProductOfferingDto): ProductUI? = null
}
