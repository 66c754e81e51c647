/*
 * One-shot menu event for opening a URL, sent by openUrl; two events are equal only when their url
 * strings match.
 */
package menu

class UrlClickEvent(val url: String) : MenuViewModelBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlClickEvent) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "DorsalinUrlClickEvent(url=$url)"
    }

}
