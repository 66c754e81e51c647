/*
 * One-shot menu UI event that carries a deeplink URI, sent by MenuViewModel.openDeeplink.
 */
package menu

class DeeplinkClickEvent(val uri: String) : MenuViewModelBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality and hashCode depend on uri alone, so two clicks on the same link are equal
        // events.
        if (other !is DeeplinkClickEvent) return false

        if (uri != other.uri) return false

        return true
    }

    override fun hashCode(): Int {
        return uri.hashCode()
    }

    override fun toString(): String {
        return "DorsalinDeeplinkClickEvent(uri=$uri)"
    }
}
