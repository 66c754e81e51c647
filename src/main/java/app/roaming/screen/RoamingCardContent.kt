/*
 * Builds a column-scoped composable lambda that lays out one padded, full-width row, with the
 * roaming state's title on the left and an icon on the right, both in the theme's content color.
 */
package app.roaming.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.kaktus.mobil.R
import text.asString
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalAppColors
import app.theme2.LocalWidgetTypography as LocalAppTypography
import app.theme2.titleStyle
import dashboard.storage.RoamingState

/**
 * Returns a lambda instead of drawing directly, so the caller places it in its own Column; the
 * state is captured by reference and its data is read each time the lambda composes.
 */
fun RoamingCardContent(
    state: RoamingState,
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .padding(Dimens.contentPadding)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title is resolved through asString at composition, and the style copies the theme
        // title style, overriding only the color.
        Text(
            text = state.data.title.asString(),
            style = LocalAppTypography.current.titleStyle
                .copy(color = LocalAppColors.current.content),
        )
        // Decorative icon: a null contentDescription makes accessibility services skip it.
        Icon(
            painter = painterResource(R.drawable.it),
            contentDescription = null,
            tint = LocalAppColors.current.content,
        )
    }
}
