package favoritenumber

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import zenrelio.ScreenComponent

/** The favourite number editor. */
@Composable
fun FavoriteNumberEditorScreen(screen: ScreenComponent, modifier: Modifier) =
    brasalor.showScreen(screen = screen, modifier = modifier)
