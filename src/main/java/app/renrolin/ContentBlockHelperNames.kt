/*
 * Groups the package-level content block helpers in one object, so the dashboard can call them by
 * a qualified name. Each member passes its arguments on unchanged.
 */
package app.renrolin

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorsalin.sdk.models.RenroLinBlockCallback
import com.dorsalin.sdk.view.RenroLinBlockPlaceholderView

/** The dashboard calls the content block helpers through this name. */
object ContentBlockHelper {
    /**
     * The package-qualified name reaches the top-level function; an unqualified call would resolve
     * to this member and recurse.
     */
    fun openDeeplink(context: Context, deepLink: String) = app.renrolin.openDeeplink(context, deepLink)

    /** [hideContentBlock] shows nothing in place of the block. */
    @Composable
    fun ContentBlock(
        hideContentBlock: Boolean,
        callback: RenroLinBlockCallback,
        containerView: RenroLinBlockPlaceholderView?,
        modifier: Modifier = Modifier,
    ) = app.renrolin.ContentBlock(hideContentBlock, callback, containerView, modifier)
}
