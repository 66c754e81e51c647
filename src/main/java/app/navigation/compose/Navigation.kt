/*
 * Renders the tariff tab's navigation: the child slot is collected into a state and shown by
 * NavigationContent inside a Surface colored with the theme background.
 */
@file:OptIn(InternalComposeApi::class)

package app.navigation.compose

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import tariff.TariffTabComponent

fun Navigation(
    navigation: TariffTabComponent,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(-2041248030)
    // The collected state is read only inside NavigationContent.
    val screenState = StateCollector(navigation.childSlot, restartComposer)
    Surface(
        modifier,
        null,
        (restartComposer.consume(LocalColorScheme) as ColorScheme).background,
        0L,
        0f,
        0f,
        null,
        ComposableLambda(
            -506753049,
            NavigationContent(navigation, navigation.stack, screenState),
            restartComposer,
        ),
        restartComposer,
        12582918,
        122,
    )
    // When a recompose scope exists, it reruns Navigation with the same component and modifier.
    restartComposer.endRestartGroup()?.updateScope(PaymentNavigationLambda(navigation, modifier))
}
