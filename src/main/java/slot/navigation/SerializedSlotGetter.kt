/*
 * Decodes a SlotContainer with the given serializer. With no serializer it returns null, and a
 * null decode result makes checkNotNull throw.
 */
package slot.navigation

import app.state.SlotContainer

import kotlinx.serialization.KSerializer

internal class SerializedSlotGetter(
    private val serializer: KSerializer<Any>?
) : (SlotContainer) -> Any? {
    override fun invoke(container: SlotContainer): Any? {
        return serializer?.let { serializer ->
            checkNotNull(container.decode(serializer))
        }
    }
}
