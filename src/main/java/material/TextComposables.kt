package material

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The material3 Text in the compiled form the compiled-form lambdas call it in. */
object TextComposables {

    /**
     * The callers pass only the text, the colour (as its packed value) and the style; every other
     * argument is at its default, which [defaults] marks.
     */
    @Suppress("UNUSED_PARAMETER")
    fun text(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        letterSpacing: Long,
        textDecoration: Any?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: TextStyle,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = runComposable(composer) { Text(text, color = Color(color.toULong()), style = style) }
}
