/*
 * "Passw0rd" passes: it has eight characters, P is upper-case and 0 is a digit. "password1" fails
 * because it has no upper-case letter.
 */
package validation

/**
 * The new-password rules the password change hint lists: at least 8 characters, an upper-case
 * letter and a digit.
 */
class PasswordValidator {
    fun validate(password: String): Boolean =
        password.length >= 8 && password.any { it.isUpperCase() } && password.any { it.isDigit() }
}
