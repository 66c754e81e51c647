/*
 * Checks which addresses EmailValidator's pattern matches and which it rejects.
 */
package validation

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EmailValidatorTest {

    private val pattern = EmailValidator().pattern

    @Test
    fun acceptsAnAddressWithADottedDomain() {
        assertTrue(pattern.matches("jana.novak@example.com"))
    }

    @Test
    fun rejectsAddressesWithoutDomainDotOrWithSpaces() {
        // Each rejected address lacks one part: a dot in the domain, a space-free local part, or
        // any local part at all.
        assertFalse(pattern.matches("jana@example"))
        assertFalse(pattern.matches("jana novak@example.com"))
        assertFalse(pattern.matches("@example.com"))
    }
}
