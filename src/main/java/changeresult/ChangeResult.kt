/*
 * Callers branch on the two cases; only Failure carries text.
 */
package changeresult

/**
 * The outcome of a service change request: done, or refused with the reason to show.
 */
sealed class ChangeResult {
    data object Success : ChangeResult()

    data class Failure(val reason: String) : ChangeResult()
}
