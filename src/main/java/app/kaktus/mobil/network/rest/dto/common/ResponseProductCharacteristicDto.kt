/*
 * Holds one product characteristic decoded by kotlinx.serialization: an identifier, Czech and
 * English name and value texts, and an optional unit. Every property has a default, so JSON
 * missing any of these keys still decodes, leaving texts null and the identifier UNKNOWN.
 */
package app.kaktus.mobil.network.rest.dto.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseProductCharacteristicDto(
    @SerialName("id")
    val id: CharacteristicId = CharacteristicId.UNKNOWN,
    @SerialName("name_CZ")
    val nameCz: String? = null,
    @SerialName("value_CZ")
    val valueCz: String? = null,
    @SerialName("name_EN")
    val nameEn: String? = null,
    @SerialName("value_EN")
    val valueEn: String? = null,
    @SerialName("unit")
    val unit: String? = null,
) {
    /** Same as [id]; the characteristics mapper reads it under this name. */
    val characteristicId: CharacteristicId get() = id

    /**
     * Constants carry no SerialName, so a JSON id must match a constant name exactly; UNKNOWN is
     * the default when id is absent.
     */
    @Serializable
    enum class CharacteristicId {
        VOICE_UNITS_ON_NET_VOICE_ASC1,
        VOICE_AMOUNT_ALL_NET_MINUTY_VOLA,
        ALL_NET_FREE_UNITS,
        REFERENCE_PAYMENT,
        ZONE,
        VOICE_OR_SMS_ALL_NET_UNITS,
        SMS_UNITS_ON_NET_SMS_ASC,
        ALLOWED_NUMBER_OF_TOP_NUMBERS,
        SMS_AMOUNT_ALL_NET,
        SLOWED_SPEED_IN_FUP,
        EU_DATA_LIMIT,
        DATA_AMOUNT,
        TOP_NUMBER,
        OLD_TOP_NUMBER,
        UNUSED_DATA_AMOUNT,
        PERIOD,
        DURATION,
        NICK_NAME,
        CONTACT_EMAIL,
        UNKNOWN,
    }
}
