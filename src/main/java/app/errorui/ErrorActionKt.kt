/*
 * Shows a loading state: a circular progress indicator centred in a full-size box, with the shared
 * top bar at the box's top-start passing on the optional back callback.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.errorui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.textfield.AppTopBar as TopBarSurface
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalColorPalette

/**
 * Full-screen progress indicator, with a top bar whose back action calls [onClick].
 */
@Composable
fun ErrorAction(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        TopBarSurface(onBack = onClick)

        // requiredSize keeps the indicator at Dimens.progressSize even under smaller constraints;
        // Box draws it after the top bar, so it sits above the bar wherever they overlap.
        CircularProgressIndicator(
            modifier = Modifier
                .requiredSize(Dimens.progressSize)
                .align(Alignment.Center),
            color = LocalColorPalette.current.accent,
        )
    }
}
