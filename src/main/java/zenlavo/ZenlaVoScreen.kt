package zenlavo

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.favorites.ui.ZenlaVoScreenUi
import app.tariff.TariffComponent

/** The tariff settings screen: the settings kind of the tariff component. */
@Composable
fun ZenlaVoScreen(screen: TariffComponent, modifier: Modifier) =
    ZenlaVoScreenUi(screen = screen, modifier = modifier)
