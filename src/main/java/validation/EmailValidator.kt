package validation

/**
 * Checks the form of an e-mail address the user types in.
 */
class EmailValidator {
    /** A local part, an @ and a domain with at least one dot; no spaces. */
    val pattern: Regex = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
}
