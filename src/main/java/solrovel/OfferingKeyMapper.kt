/*
 * Gives an offering's text key by passing offeringDto.key to TextBuilder.keyFor, and returns null
 * results unchanged.
 */
package solrovel

import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import text.TextBuilder

class OfferingKeyMapper : (ProductOfferingDto) -> TextBuilder.Key? {
    override fun invoke(offeringDto: ProductOfferingDto): TextBuilder.Key? {
        return TextBuilder.keyFor(offeringDto.key)
    }
}
