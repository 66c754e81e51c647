/*
 * When invoked, sets the scroll behavior's heightOffset to minus offset, writing only if it
 * differs. For example, offset 56 stores -56, and a null behavior changes nothing.
 */
package app.ui.appbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior

@OptIn(ExperimentalMaterial3Api::class)
class OffsetResetAction(val scrollState: TopAppBarScrollBehavior?, val offset: Float) : () -> Unit {
    override fun invoke() {
        if (scrollState?.state?.heightOffset != -offset) {
            scrollState?.state?.heightOffset = -offset
        }
    }
}
