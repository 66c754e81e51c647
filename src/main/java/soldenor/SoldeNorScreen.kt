package soldenor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** The tariff list; its screen is written in compiled form and takes the composer. */
@Composable
fun SoldeNorScreen(screen: SoldeNorComponent, modifier: Modifier) =
    app.soldenor.ui.SoldeNorScreen(screen, modifier, currentComposer, 0)
