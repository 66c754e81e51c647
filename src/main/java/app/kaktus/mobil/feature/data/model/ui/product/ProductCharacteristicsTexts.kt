/*
 * Builds the name and description texts of products and offerings from their characteristics. The
 * name joins the long texts of the amount kinds in list order. The description is always null, and
 * the vendor-taking forms ignore the vendor and return the same two texts.
 */
package app.kaktus.mobil.feature.data.model.ui.product

import app.flavor.Flavor
import text.JoinedText
import text.TitleText
import text.toText

// Name and description texts that ProductUI reads from an offering's parsed characteristics.
// No characteristic kind carries a name, title or subtitle (the DTO ids have none), so the name
// is what the product gives, its amounts joined as the tariff texts join them ("5 GB + 100 min"),
// and the description absent, whatever the flavor.

fun List<ProductCharacteristics?>.nameText(): TitleText = JoinedText(
    mapNotNull {
        // Null entries and kinds other than data, voice and SMS amounts are dropped. A list with
        // none of these kinds gives a JoinedText with no parts.
        when (it) {
            is ProductCharacteristics.DataAmountCharacteristic -> it.dataUnit.longText
            is ProductCharacteristics.VoiceAmountAllNetCharacteristic -> it.voiceUnits.longText
            is ProductCharacteristics.VoiceUnitsOnNetCharacteristic -> it.voiceUnits.longText
            is ProductCharacteristics.SmsAmountAllNetCharacteristic -> it.smsUnit.longText
            is ProductCharacteristics.SmsUnitsOnNetCharacteristic -> it.smsUnit.longText
            else -> null
        }
    },
    " + "
)

/**
 * Always null, whatever the list holds.
 */
fun List<ProductCharacteristics?>.descriptionText(): TitleText? = null

/**
 * vendor is ignored, so title and offeringTitle give identical texts for the same list.
 */
fun List<ProductCharacteristics?>.title(vendor: Flavor): TitleText = nameText()

fun List<ProductCharacteristics?>.subtitle(vendor: Flavor): TitleText? = descriptionText()

fun List<ProductCharacteristics?>.offeringTitle(vendor: Flavor): TitleText = nameText()

fun List<ProductCharacteristics?>.offeringSubtitle(vendor: Flavor): TitleText? = descriptionText()
