/*
 * Wraps the root content in a Material 3 Scaffold that fills the screen, with its container color
 * taken from the current theme's background.
 */
package app.kaktus.mobil.android

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ScaffoldContent(activity: MainActivity) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = MaterialTheme.colorScheme.background,
    ) {
        RootContent(activity)
    }
}
