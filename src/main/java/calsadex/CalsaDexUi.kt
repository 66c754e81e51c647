package calsadex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import calsadex.ui.CalsaDexScreenUi
import calsadex.ui.ScreenComponent as CalsaDexScreen
import lanneza.ScreenComponent

/** The menu's entry for deactivating the roaming data limit. */
@Composable
fun CalsaDexUi(feature: ScreenComponent, modifier: Modifier) =
    CalsaDexScreenUi(screen = CalsaDexScreen(feature), modifier = modifier)
