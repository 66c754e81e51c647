/*
 * Lays out the tariff tab's screens: on each composition it reads the screen state and hands it to
 * NavigationScaffold. Along with it goes a predictive-back animation built from the component's
 * back handler, a remembered selector and a callback that goes back through the navigator.
 */
package app.navigation.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.backevent.BackEvent
import com.arkivanov.decompose.Child
import tariff.TariffTabComponent

class NavigationContent(
    private val navigation: TariffTabComponent,
    private val navigationState: TariffTabNavigator,
    private val state: MutableState<ScreenState>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the body when the masked change flags equal 2 and the composer allows skipping, so
        // an unchanged call redraws nothing.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val value = state.value
            val fill = Modifier.fillMaxSize()
            val backHandler = navigation.componentContext.backHandler
            val onBack = TabBackRef(navigationState)
            // The back animation selector is created once and kept across recompositions
            composer.startReplaceableGroup(-266262337)
            var selector = composer.rememberedValue()
            if (selector === Composer.Empty) {
                selector = BackEventHandler2()
                composer.updateRememberedValue(selector)
            }
            composer.endReplaceableGroup()
            // The remembered value is typed Any?, so it is cast to the selector's function type;
            // BackEventHandler2 always fits it.
            @Suppress("UNCHECKED_CAST")
            NavigationScaffold(
                value,
                fill,
                predictiveBackAnimation(
                    backHandler,
                    selector as (BackEvent, Child.Created<*, *>, Child.Created<*, *>) -> Any,
                    onBack,
                ),
                NavigationLambdas.content,
                composer,
                3640,
            )
        }
    }
}
