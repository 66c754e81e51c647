/*
 * Checks ProfileValidator's user-name pattern, and that its phone check follows the phone-number
 * rule.
 */
package validation

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ProfileValidatorTest {

    private val validator = ProfileValidator()

    @Test
    fun userNameTakesSixToTwentyLettersOrDigits() {
        assertTrue(validator.usernameValidator.matches("jana2024"))
        // Four characters fall below the minimum of six, and the twenty-one-letter name below
        // exceeds the maximum of twenty.
        assertFalse(validator.usernameValidator.matches("jana"))
        assertFalse(validator.usernameValidator.matches("jana novak"))
        assertFalse(validator.usernameValidator.matches("a".repeat(21)))
    }

    @Test
    fun contactPhoneFollowsThePhoneNumberRule() {
        assertTrue(validator.isPhoneValid("+420 601 234 567"))
        assertFalse(validator.isPhoneValid("60123"))
    }
}
