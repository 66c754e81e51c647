/*
 * Builds the content lambda for AnimatedContent in the roaming header, keyed by a Boolean that the
 * caller sets true when loading is idle. True shows a switch that reflects whether the check state
 * is CHECKED; false shows a progress indicator in a box sized by Dimens.switchSize.
 */
package app.roaming.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import controls.appSwitchColors
import app.kaktus.mobil.feature.data.model.ui.roaming.RoamingCheckState
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalAppColors
import dashboard.storage.ActionHandler
import dashboard.storage.RoamingState

fun ToggleStateContent(
    onToggle: ActionHandler,
    state: RoamingState,
): @Composable AnimatedContentScope.(Boolean) -> Unit = { isEnabled ->
    if (isEnabled) {
        // Every check state other than CHECKED renders the switch off.
        val isSwitchOn =
            state.data.checkState == RoamingCheckState.CHECKED
        // A tap ignores the new value and calls refresh, so the switch only moves when the state's
        // checkState changes.
        Switch(
            checked = isSwitchOn,
            onCheckedChange = { onToggle.refresh() },
            thumbContent = ComposableLambdas.cachedLambda,
            enabled = true,
            colors = appSwitchColors(),
        )
    } else {
        // Loading indicator while the roaming state is not idle
        Box(
            modifier = Modifier.size(Dimens.switchSize),
        ) {
            // CenterEnd puts the spinner against the box's end edge, vertically centered.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(Dimens.progressIndicatorSize)
                    .align(Alignment.CenterEnd),
                color = LocalAppColors.current.accent,
            )
        }
    }
}
