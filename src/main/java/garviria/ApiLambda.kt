/*
 * Packs two bodies chosen by instanceId: id 0 sets up a Ktor request as a POST of the captured
 * ObbeTraRequestDto to chargeItems, and any other id maps a ProductOfferingDto to a title text
 * from the captured Flavor and characteristics. Captures are cast on each call, so mismatched
 * types throw ClassCastException.
 */
package garviria

import app.flavor.Flavor
import app.kaktus.mobil.feature.data.model.ui.product.ProductCharacteristics
import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.kaktus.mobil.network.rest.dto.request.ObbeTraRequestDto
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import text.toText as asTitleText

/**
 * Several lambda bodies sharing one class; [instanceId] selects the body that runs.
 */
@Suppress("UNCHECKED_CAST")
class ApiLambda(
  val instanceId: Int,
  val firstCapture: Any?,
  val secondCapture: Any?,
) : Function1<Any?, Any?> {
  override fun invoke(argument: Any?): Any? =
    when (instanceId) {
      0 -> {
        val dto = firstCapture as ObbeTraRequestDto
        val client = secondCapture as RestApiClient
        argument as HttpRequestBuilder
        argument.method = HttpMethod.parse("POST")
        // No separator is added, so the URL is right only when baseUrl ends with a slash.
        argument.url { takeFrom(client.ktorfit.baseUrl + "callviewerint/chargeItems") }
        argument.setBody(dto)
        Unit
      }
      else -> {
        val flavor = firstCapture as Flavor
        val characteristics = secondCapture as ArrayList<ProductCharacteristics>
        argument as ProductOfferingDto
        when (flavor) {
            // MobilFlavor shows the name even when isNameShown is false.
            Flavor.MobilFlavor ->
                argument.name.asTitleText()

            else ->
                argument
                    .let { dto ->
                        if (dto.isNameShown) {
                            dto.name.asTitleText()
                        } else {
                            // Takes the unit text of the first all-net SMS characteristic; with
                            // none, or with a null unit or text, the fallback title is used.
                            characteristics
                                .filterIsInstance(ProductCharacteristics.SmsAmountAllNetCharacteristic::class.java)
                                .firstOrNull()
                                ?.smsUnit
                                ?.longText
                                ?: "".asTitleText()
                        }
                    }
        }
      }
    }
}
