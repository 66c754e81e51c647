/*
 * Lays out the onboarding component's screens in the same way as the tab content. It reads the
 * screen state and sizes the content with autoStatusBar over a full-size modifier.
 * NavigationScaffold then gets a predictive-back animation whose selector is remembered and whose
 * back callback calls the navigator's onBack.
 */
package app.navigation.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.backevent.BackEvent
import com.arkivanov.decompose.Child
import onboarding.OnboardingComponent
import app.onboarding.OnboardingNavigator

class PaymentDetailsContent(
    private val navigation: OnboardingComponent,
    private val navigationActions: OnboardingNavigator,
    private val screenState: MutableState<ScreenState>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skipping follows the same rule as in NavigationContent: masked flags of 2 plus a
        // skipping composer end the group early.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val value = screenState.value
            val modifier = app.kaktus.mobil.android.ui.widget.autostatusbar
                .autoStatusBar(Modifier.fillMaxSize(), 7)
            val backHandler = navigation.componentContext.backHandler
            // Variant 0 makes PaymentNavigationRef cast its receiver to OnboardingNavigator and
            // call onBack.
            val handler = PaymentNavigationRef(0, navigationActions)
            // The back animation selector is created once and kept across recompositions
            composer.startReplaceableGroup(64219156)
            var selector = composer.rememberedValue()
            if (selector === Composer.Empty) {
                selector = BackEventHandler()
                composer.updateRememberedValue(selector)
            }
            composer.endReplaceableGroup()
            // The cast is unchecked because rememberedValue returns Any?; the handler stored here
            // is BackEventHandler.
            @Suppress("UNCHECKED_CAST")
            NavigationScaffold(
                value,
                modifier,
                predictiveBackAnimation(
                    backHandler,
                    selector as (BackEvent, Child.Created<*, *>, Child.Created<*, *>) -> Any,
                    handler,
                ),
                PaymentNavigationLambdas.content,
                composer,
                3592,
            )
        }
    }
}
