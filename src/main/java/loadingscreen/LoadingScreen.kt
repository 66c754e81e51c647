/*
 * Forwards the back action unchanged to the shared loading screen.
 */
package loadingscreen

import androidx.compose.runtime.Composable

/** The full-screen loading state, with a back arrow running [onBack]. */
@Composable
fun LoadingScreen(onBack: () -> Unit) {
    app.errorui.LoadingScreen(onBack = onBack)
}
