package tariffwarning

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import zenlaTia.ZenlaTiaComponent

/** The remaining-units warning before a tariff switch. */
@Composable
fun BelbeRaWarningScreen(screen: ZenlaTiaComponent, modifier: Modifier) =
    J4.TariffScreen(screen = screen, modifier = modifier)
