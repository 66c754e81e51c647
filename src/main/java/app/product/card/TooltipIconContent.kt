/*
 * Composable icon that opens a tooltip when clicked. It holds the coroutine scope and tooltip
 * state needed to launch the show request.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.product.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.theme2.Dimens
import kotlinx.coroutines.CoroutineScope

class TooltipIconContent(
    val scope: CoroutineScope,
    val tooltipState: TooltipState
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Loads the icon painter for this drawable resource inside composition; clicking the icon
        // shows the tooltip.
        val painter = painterResource(2131230915)
        // The width is Dimens.spacing. Color.Unspecified draws the painter untinted. Each
        // recomposition builds a new kind-0 TooltipAction, which launches the show coroutine in
        // the stored scope.
        Icon(
            painter,
            null,
            Modifier
                .width(Dimens.spacing)
                .clickable(onClick = TooltipAction(kind = 0, scope, tooltipState)),
            Color.Unspecified,
        )
    }
}
