/*
 * Encodes ImmutableList fields through the standard list serializer.
 */
package serializers

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Saves an immutable list as a plain list and reads it back as an immutable one.
 */
class ImmutableListSerializer<T>(elementSerializer: KSerializer<T>) : KSerializer<ImmutableList<T>> {
    /**
     * Built once from the element serializer; both directions delegate to it.
     */
    private val listSerializer = ListSerializer(elementSerializer)

    /**
     * It uses the same descriptor as List<T>, so the encoded form is an ordinary list.
     */
    override val descriptor: SerialDescriptor = listSerializer.descriptor

    /**
     * Decodes a plain list, then converts it to an immutable one.
     */
    override fun deserialize(decoder: Decoder): ImmutableList<T> =
        listSerializer.deserialize(decoder).toImmutableList()

    /**
     * An ImmutableList is a List, so it is written as it is.
     */
    override fun serialize(encoder: Encoder, value: ImmutableList<T>) =
        listSerializer.serialize(encoder, value)
}
