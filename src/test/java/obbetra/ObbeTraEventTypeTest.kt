/*
 * Checks ObbeTraEventType.fromDto. A group with a matching filter maps to it, and UNKNOWN or a
 * null group both fall back to OTHER.
 */
package obbetra

import app.kaktus.mobil.network.rest.dto.common.EventTypeGroup
import org.junit.Assert.assertEquals
import org.junit.Test

class ObbeTraEventTypeTest {

    @Test
    fun groupWithItsOwnFilterMapsToIt() {
        assertEquals(ObbeTraEventType.DATA, ObbeTraEventType.fromDto(EventTypeGroup.DATA))
        assertEquals(ObbeTraEventType.RECHARGING, ObbeTraEventType.fromDto(EventTypeGroup.RECHARGING))
    }

    @Test
    fun unknownOrMissingGroupMapsToOther() {
        assertEquals(ObbeTraEventType.OTHER, ObbeTraEventType.fromDto(EventTypeGroup.UNKNOWN))
        assertEquals(ObbeTraEventType.OTHER, ObbeTraEventType.fromDto(null))
    }
}
