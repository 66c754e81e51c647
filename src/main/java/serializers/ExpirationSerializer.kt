/*
 * Encodes Instants as ISO-8601 strings and parses them back.
 */
package serializers

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Expiration and outage dates travel as ISO-8601 text (e.g. "2025-03-01T00:00:00Z").
 */
object ExpirationSerializer : KSerializer<Instant> {
    /**
     * A string primitive named after this object, so the field is read and written as text.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("serializers.ExpirationSerializer", PrimitiveKind.STRING)

    /**
     * Text that Instant.parse cannot read makes decoding throw.
     */
    override fun deserialize(decoder: Decoder): Instant = Instant.parse(decoder.decodeString())

    /**
     * toString gives the ISO-8601 form that parse accepts, so a value survives a round trip.
     */
    override fun serialize(encoder: Encoder, value: Instant) = encoder.encodeString(value.toString())
}
