/*
 * Renders the onboarding component's navigation: its child stack is collected into a state that
 * PaymentDetailsContent shows, with the component's own navigator, inside a Surface colored with
 * the theme background.
 */
@file:OptIn(InternalComposeApi::class)

package app.navigation.compose

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import onboarding.OnboardingComponent

fun PaymentNavigation(
    navigation: OnboardingComponent,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(641922284)
    val screenState = StateCollector(navigation.childStack, restartComposer)
    Surface(
        modifier,
        null,
        (restartComposer.consume(LocalColorScheme) as ColorScheme).background,
        0L,
        0f,
        0f,
        null,
        ComposableLambda(
            -849997369,
            PaymentDetailsContent(navigation, navigation.self, screenState),
            restartComposer,
        ),
        restartComposer,
        12582918,
        122,
    )
    // Unlike Navigation, the restart callback here is also given the incoming change flags along
    // with the component and modifier.
    restartComposer.endRestartGroup()?.updateScope(PaymentNavigationRestart(navigation, modifier, changed))
}
