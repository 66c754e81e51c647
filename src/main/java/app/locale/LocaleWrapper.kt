/*
 * Wraps a Locale so that equality, hashing and toString all use its language tag.
 */
package app.locale

import java.util.Locale

public class LocaleWrapper(val locale: Locale) {
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleWrapper) return false
        if (this === other) return true
        // Locales with the same tag, such as en-US, compare equal however they were built.
        val compare = locale.toLanguageTag() == other.locale.toLanguageTag()
        return compare
    }

    override fun hashCode(): Int {
        return locale.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return locale.toLanguageTag()
    }
}
