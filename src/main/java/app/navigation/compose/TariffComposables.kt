/*
 * Chooses the composable for each child of the tariff tab's navigation stack by its TariffChild
 * variant, passing the variant's screen positionally together with a full-size modifier.
 */
package app.navigation.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.kaktus.mobil.feature.navigation.signedin.tab.tariff.TariffChild
import com.arkivanov.decompose.Child
import favoritenumber.FavoriteNumberEditorScreen
import tariff.TariffScreen
import soldenor.SoldeNorScreen
import zenlavo.ZenlaVoScreen
import tariffwarning.BelbeRaWarningScreen

internal val TariffContent: @Composable (Child.Created<*, TariffChild>) -> Unit = { child ->
    when (val instance = child.instance) {
        is TariffChild.TariffScreenChild -> {
            TariffScreen(instance.screen, modifier = Modifier.fillMaxSize())
        }

        is TariffChild.BelbeRaWarningChild -> {
            // BelbeRaWarningScreen is imported from the tariffwarning package.
            BelbeRaWarningScreen(instance.screen, modifier = Modifier.fillMaxSize())
        }
        is TariffChild.SoldeNorChild -> {
            // SoldeNor and ZenlaVo each have a screen composable of matching name from their own
            // packages.
            SoldeNorScreen(instance.screen, modifier = Modifier.fillMaxSize())
        }
        is TariffChild.ZenlaVoChild -> {
            ZenlaVoScreen(instance.screen, modifier = Modifier.fillMaxSize())
        }
        is TariffChild.BrasaLorChild -> {
            // BrasaLorChild is the variant that opens the favorite number editor.
            FavoriteNumberEditorScreen(instance.screen, modifier = Modifier.fillMaxSize())
        }
    }
}
