package zenlavo

import phone.formatPhoneNumber as formatMsisdn
import text.TitleText as LabelText
import text.toText as build

data class FavoriteNumber(
    val msisdn: String,
    val title: LabelText
) {
    /**
     * Computed once at construction from msisdn. Copies with a new msisdn recompute it, but it
     * takes no part in equals.
     */
    val formattedMsisdn = msisdn.formatMsisdn().build()

    companion object {
        /** The tariff settings' names: the number and the name of its slot. */
        operator fun invoke(phoneNumber: String, slotName: LabelText): FavoriteNumber = FavoriteNumber(phoneNumber, slotName)
    }
}
