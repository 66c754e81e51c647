/*
 * Holds the three field checks the profile form uses; the phone check goes through
 * PhoneNumberValidator.
 */
package validation

/**
 * The rules of the profile form: a contact e-mail, a user name (6 to 20 letters or digits, or an
 * e-mail address) and a contact phone number.
 */
class ProfileValidator {
    /** The e-mail form; a user name may take it as well. */
    val basicValidator: Regex = EmailValidator().pattern

    /**
     * Accepts only ASCII letters and digits, so "user_01" fails while "user001" passes.
     */
    val usernameValidator: Regex = Regex("^[A-Za-z0-9]{6,20}$")

    private val phoneValidator = PhoneNumberValidator()

    fun isPhoneValid(phone: String): Boolean = phoneValidator.isValid(phone)
}
