/*
 * Checks which numbers PhoneNumberValidator.isValid accepts, with or without the +420 prefix and
 * spaces.
 */
package validation

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PhoneNumberValidatorTest {
    private val validator = PhoneNumberValidator()

    @Test
    fun acceptsNationalNumberAndNumberWithCountryCode() {
        assertTrue(validator.isValid("600000001"))
        assertTrue(validator.isValid("+420 600 000 001"))
    }

    @Test
    fun rejectsBlankShortAndNonDigitNumbers() {
        assertFalse(validator.isValid(""))
        // Five digits is too short, and the next input has nine characters with a letter in last
        // place.
        assertFalse(validator.isValid("60000"))
        assertFalse(validator.isValid("60000000a"))
    }
}
