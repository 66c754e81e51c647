/*
 * Chooses by typeCode between wrapping a value with a serializer through SerializerSupport and
 * building an EffectHandle from an EffectScope and an optional function.
 */
package slot.navigation

import app.core.SerializerSupport
import app.effect.EffectHandle
import app.effect.EffectScope

import kotlinx.serialization.KSerializer

class SlotDispatchFunction(
    private val typeCode: Int,
    private val data: Any?
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (typeCode) {
            0 -> {
                val serializer = data as KSerializer<Any>?
                if (serializer != null && arg != null) {
                    SerializerSupport.createSerializedWrapper(arg, serializer)
                } else {
                    null
                }
            }
            else -> {
                val state = arg as EffectScope
                EffectHandle(state, data as ((Any?) -> Any?)?)
            }
        }
    }
}
