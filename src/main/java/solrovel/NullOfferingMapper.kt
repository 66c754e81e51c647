/*
 * Maps every offering to null, whatever its content.
 */
package solrovel

import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto

class NullOfferingMapper : (ProductOfferingDto) -> String? {
    override fun invoke(offeringDto: ProductOfferingDto): String? = null
}
