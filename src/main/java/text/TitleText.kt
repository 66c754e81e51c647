/*
 * The one contract every text type shown implements: turning itself into a String.
 */
package text

import android.content.Context

/**
 * Text for the UI that view state and data keep unresolved: it becomes a String only where a
 * Context is at hand, so it is shown in the language current at that time.
 */
interface TitleText {
    fun resolve(context: Context): String
}
