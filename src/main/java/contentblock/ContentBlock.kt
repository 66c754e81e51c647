package contentblock

import androidx.compose.runtime.Composable
import com.dorsalin.sdk.models.RenroLinBlockCallback
import com.dorsalin.sdk.view.RenroLinBlockPlaceholderView

/**
 * [app.renrolin.ContentBlock] under the names the bundle screen passes: [show] is true while the
 * block is hidden and the fallback is shown.
 */
@Composable
fun ContentBlock(show: Boolean, callbackHandler: RenroLinBlockCallback, view: RenroLinBlockPlaceholderView?) =
    app.renrolin.ContentBlock(showFallback = show, callback = callbackHandler, placeholderView = view)
