/*
 * Provides two callbacks chosen by branch. Branch 0 fills in a POST to data/setTelmeTec, with a
 * request DTO as the body, and returns Unit. The other branch picks a voice-amount text from a
 * list of product characteristics, based on the captured vendor, and returns null when nothing
 * fits.
 */
package garviria

import app.kaktus.mobil.feature.data.model.ui.product.ProductCharacteristics
import app.kaktus.mobil.network.rest.dto.request.TelmeTecRequestDto
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import resources.R
import textformat.formatResource
import textresource.concat
import textresource.fromResource
import textresource.fromString
import vendor.Vendor
import kotlin.NoWhenBranchMatchedException

private class TelmeTecRequestLambda(private val branch: Int, private val captured: Any?, private val owner: Any?) :
    (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (branch) {
            0 -> {
                val req = arg as HttpRequestBuilder
                val impl = owner as AccountApiImpl
                req.method = HttpMethod.parse("POST")
                req.url.takeFrom("${impl.config.baseUrl}data/setTelmeTec")
                req.setBody(captured as TelmeTecRequestDto)
            }
            else -> {
                val vendor = captured as Vendor
                val list = owner as List<*>
                // Primary goes straight to the null return. Only Secondary reads the list, and any
                // other vendor throws NoWhenBranchMatchedException.
                if (vendor != Vendor.Primary) {
                    if (vendor != Vendor.Secondary) {
                        throw NoWhenBranchMatchedException()
                    }
                    val allNetVoice = list
                        .filterIsInstance<ProductCharacteristics.VoiceAmountAllNetCharacteristic>()
                        .firstOrNull()?.voiceUnits
                    // The all-net characteristic wins, and its long text is returned alone. The
                    // plain voice amount is read only when no all-net characteristic with units is
                    // present; its text is followed by a space and the formatted unit.
                    if (allNetVoice != null) {
                        return allNetVoice.longText
                    }
                    val voice = list
                        .filterIsInstance<ProductCharacteristics.VoiceAmountCharacteristic>()
                        .firstOrNull()?.voiceUnits
                    if (voice != null) {
                        return voice.longText.concat(" ".fromString())
                            .concat(formatResource(R.string.voice_amount_format, R.string.voice_amount_unit.fromResource()))
                    }
                }
                return null
            }
        }
        return Unit
    }
}
