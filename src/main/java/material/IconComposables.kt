package material

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** The material3 Icon in the compiled form the compiled-form lambdas call it in. */
object IconComposables {

    /** [changed] and [defaults] are the caller's flags; the icon is drawn with every argument given. */
    @Suppress("UNUSED_PARAMETER")
    fun icon(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier,
        tint: Color,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer) { Icon(painter, contentDescription, modifier, tint) }
}
