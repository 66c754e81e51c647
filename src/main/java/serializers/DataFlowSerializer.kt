/*
 * Lets a mutable state flow be written as its value alone.
 */
package serializers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Saves a result flow as its current value and reads it back as a new flow holding that value.
 */
class DataFlowSerializer<T>(private val valueSerializer: KSerializer<T>) : KSerializer<MutableStateFlow<T>> {
    /**
     * It borrows the value's descriptor, so the encoded form cannot be told apart from the bare
     * value.
     */
    override val descriptor: SerialDescriptor = valueSerializer.descriptor

    /**
     * Each decode builds a fresh flow, and collectors of an earlier flow never see it.
     */
    override fun deserialize(decoder: Decoder): MutableStateFlow<T> =
        MutableStateFlow(decoder.decodeSerializableValue(valueSerializer))

    /**
     * Only the current value is written: a flow holding 5 is written as 5.
     */
    override fun serialize(encoder: Encoder, value: MutableStateFlow<T>) =
        encoder.encodeSerializableValue(valueSerializer, value.value)
}
