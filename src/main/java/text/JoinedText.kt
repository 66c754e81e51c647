/*
 * Joins resolved texts; an empty list gives an empty string, and one part gives that part alone.
 */
package text

import android.content.Context

/**
 * Texts shown one after another, with [separator] between each two.
 */
data class JoinedText(val parts: List<TitleText>, val separator: String = "") : TitleText {
    override fun resolve(context: Context): String = parts.joinToString(separator) { it.resolve(context) }
}
