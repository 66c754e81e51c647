/*
 * Checks that DeactivateProductRequestDto stores its constructor arguments as productInstanceId
 * and productOfferingCode. It also checks that immediateTermination is the opposite of
 * turnOffAutoRenew.
 */
package app.roaming.usecase

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RoamingModelNamesTest {

    @Test
    fun turningOffRenewalDoesNotTerminateAtOnce() {
        val request = DeactivateProductRequestDto(deactivatedId = "i1", product = "o1", turnOffAutoRenew = true)
        assertEquals("i1", request.productInstanceId)
        assertEquals("o1", request.productOfferingCode)
        assertFalse(request.immediateTermination)
    }

    @Test
    fun keepingRenewalTerminatesAtOnce() {
        assertTrue(DeactivateProductRequestDto("i1", "o1", turnOffAutoRenew = false).immediateTermination)
    }
}
