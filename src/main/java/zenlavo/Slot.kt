/*
 * Models the three states a numbered slot can be in, each exposing a nullable slot number and a
 * phone text for display. An available slot carries its number and a fixed no-number text
 * resource. An in-use slot carries its number and the text value it is given. The locked singleton
 * has no number and a fixed raw text value.
 */
package zenlavo

import androidx.compose.runtime.Immutable
import app.resources.ResourceRefs
import text.TextResource
import text.TextValue
import text.TitleText
import text.resourceText as resource
import text.rawText as value

@Immutable
public sealed class Slot {
    public abstract val phone: TitleText
    public abstract val slotNumber: String?

    /**
     * The tariff item's names for the slots: a slot [index] holding a favourite number
     * ([formattedValue]) is in use; a usable slot without one is available.
     */
    public companion object {
        public fun AvailableSlot(index: String, formattedValue: TextValue): Slot = InUseSlot(index, formattedValue)

        public fun InUseSlot(index: String): Slot = AvailableSlot(index)
    }

    public class AvailableSlot(
        override val slotNumber: String,
    ) : Slot() {
        /**
         * This is the same resource for every available slot, so equality and hashing leave it
         * out.
         */
        override val phone: TextResource = resource(ResourceRefs.maingroup_tariff_settings_noNumber)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AvailableSlot) return false

            if (slotNumber != other.slotNumber) return false

            return true
        }

        override fun hashCode(): Int {
            return slotNumber.hashCode()
        }

        override fun toString(): String {
            return "AvailableSlot(slotNumber=$slotNumber)"
        }
    }

    public data class InUseSlot(
        override val slotNumber: String,
        override val phone: TextValue,
    ) : Slot()

    /**
     * This is a singleton, so every locked slot compares equal, and its slot number is always
     * null.
     */
    public data object LockedSlot : Slot() {
        override val slotNumber: String?
            get() = null

        override val phone: TextValue = value(text = "")
    }
}
