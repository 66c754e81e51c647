package app.kaktus.mobil.network.rest.dto.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Marks an offering carries besides its category; unknown marks decode as UNKNOWN.
 */
@Serializable(with = ProductOfferingTypeSerializer::class)
enum class ProductOfferingTypeDto {
    ROAMING_VOICE_SMS_PACKAGE,
    RECHARGING_BENEFIT,
    UNKNOWN,
}

/** The marks travel by name; a name this version does not know reads as UNKNOWN. */
internal object ProductOfferingTypeSerializer : KSerializer<ProductOfferingTypeDto> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ProductOfferingTypeDto", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ProductOfferingTypeDto =
        decoder.decodeString().let { name -> ProductOfferingTypeDto.entries.firstOrNull { it.name == name } }
            ?: ProductOfferingTypeDto.UNKNOWN

    override fun serialize(encoder: Encoder, value: ProductOfferingTypeDto) = encoder.encodeString(value.name)
}
