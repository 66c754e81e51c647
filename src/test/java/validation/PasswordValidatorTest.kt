/*
 * Checks PasswordValidator.validate against its length, upper-case and digit rules.
 */
package validation

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PasswordValidatorTest {

    private val validator = PasswordValidator()

    @Test
    fun passwordWithLengthUpperCaseAndDigitIsValid() {
        assertTrue(validator.validate("Secret12"))
    }

    @Test
    fun eachMissingRuleMakesThePasswordInvalid() {
        // Each input breaks one rule that Secret12 meets: one character short, no upper case, or
        // no digit.
        assertFalse(validator.validate("Secret1"))
        assertFalse(validator.validate("secret12"))
        assertFalse(validator.validate("Secretxy"))
    }
}
