/*
 * Event holding two strings, c1 and c2, whose equality compares both fields; hashCode combines
 * them as c1.hashCode() * 31 + c2.hashCode(), staying consistent with equals.
 */
package rootnavigation

internal class DorsalinInitEvent(
    val c1: String,
    val c2: String,
) : ViewStateBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DorsalinInitEvent) return false
        if (c1 != other.c1) return false
        if (c2 != other.c2) return false
        return true
    }

    override fun hashCode(): Int = c1.hashCode() * 31 + c2.hashCode()

    override fun toString(): String = "InitializeDorsalinEvent(c1=$c1, c2=$c2)"
}
