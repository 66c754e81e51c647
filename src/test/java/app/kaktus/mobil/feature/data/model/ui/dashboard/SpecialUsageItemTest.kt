/*
 * Checks how SpecialUsageItem.remainingShare turns a remaining amount and an allowance into a
 * share between 0 and 1.
 */
package app.kaktus.mobil.feature.data.model.ui.dashboard

import org.junit.Assert.assertEquals
import org.junit.Test

class SpecialUsageItemTest {

    @Test
    fun progressIsTheShareLeft() {
        // 250 of 1000 left is 0.25. The 0.0 delta asks for the exact value.
        assertEquals(0.25, SpecialUsageItem.remainingShare(250, 1000, isUnlimited = false), 0.0)
    }

    @Test
    fun unlimitedCounterIsAlwaysFull() {
        assertEquals(1.0, SpecialUsageItem.remainingShare(0, 0, isUnlimited = true), 0.0)
    }

    @Test
    fun counterWithoutAllowanceIsEmpty() {
        assertEquals(0.0, SpecialUsageItem.remainingShare(10, 0, isUnlimited = false), 0.0)
    }

    @Test
    fun overdrawnOrOverfilledCounterStaysWithinZeroAndOne() {
        // -5 of 100 is held at 0, and 150 of 100 is held at 1.
        assertEquals(0.0, SpecialUsageItem.remainingShare(-5, 100, isUnlimited = false), 0.0)
        assertEquals(1.0, SpecialUsageItem.remainingShare(150, 100, isUnlimited = false), 0.0)
    }
}
