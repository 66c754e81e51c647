/*
 * A single check that counts digits and accepts any count from 9 to 12.
 */
package validation

/**
 * Checks a phone number as typed: digits only, after an optional leading "+" and any spaces,
 * either the 9 digits of a national number or up to 12 with the country code.
 */
class PhoneNumberValidator {
    fun isValid(phoneNumber: String): Boolean {
        // Spaces are removed first, so "+420 123 456 789" becomes 420123456789, twelve digits, and
        // passes. A "+" anywhere but the start fails the digit check.
        val digits = phoneNumber.filterNot { it.isWhitespace() }.removePrefix("+")
        return digits.length in 9..12 && digits.all { it.isDigit() }
    }
}

/** The name the add-a-user form knows the validator under. */
typealias PhoneValidator = PhoneNumberValidator
