/*
 * Wraps the shared top bar so that screens pass only a title, the scroll behaviour tied to their
 * scrolling content, and a back action.
 */
package commonui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import app.textfield.AppTopBar

/** The screens' top bar, collapsing with [scrollBehavior] as the content scrolls under it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollapsingTopBar(title: String, scrollBehavior: TopAppBarScrollBehavior, onBack: () -> Unit) {
    AppTopBar(title = title, scrollBehavior = scrollBehavior, onBack = onBack)
}
