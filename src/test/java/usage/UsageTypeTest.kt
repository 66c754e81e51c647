/*
 * Checks that UsageType maps the DTO's DATAROAM counter to DATA_ROAMING, and which unit class each
 * type's usageUnit builds for an amount.
 */
package usage

import app.kaktus.mobil.feature.data.model.ui.common.DataRoamingUsageUnit
import app.kaktus.mobil.feature.data.model.ui.common.UniversalUnit
import app.kaktus.mobil.network.rest.dto.common.UsageItemDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class UsageTypeTest {

    @Test
    fun roamingDataCounterMapsToDataRoaming() {
        assertEquals(UsageType.DATA_ROAMING, UsageType.fromDto(UsageItemDto.Type.DATAROAM))
    }

    @Test
    fun eachTypeCountsInItsOwnUnit() {
        // Only the false value of usageUnit's second argument is exercised here.
        assertTrue(UsageType.DATA_ROAMING.usageUnit(1024, false) is DataRoamingUsageUnit)
        assertTrue(UsageType.VOICE_SMS.usageUnit(5, false) is UniversalUnit)
        assertTrue(UsageType.UNKNOWN.usageUnit(5, false) is UniversalUnit)
    }
}
