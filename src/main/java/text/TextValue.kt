package text

import android.content.Context

/**
 * Text that is already final, such as a name or an amount from the server; shown as it is.
 */
data class TextValue(val text: String) : TitleText {
    /**
     * The context is ignored, so the same string shows in every language.
     */
    override fun resolve(context: Context): String = text
}
