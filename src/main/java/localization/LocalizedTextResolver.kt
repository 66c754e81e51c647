/*
 * Returns the Czech text when the context's first locale is Czech or Slovak, and English for any
 * other language.
 */
package localization

import android.content.Context
import text.TitleText

class LocalizedTextResolver(
    private val messages: LocalizedMessageWrapper,
) : TitleText {
    override fun resolve(context: Context): String = when (context.resources.configuration.locales[0].language) {
        "cs", "sk" -> messages.cs
        else -> messages.en
    }
}
