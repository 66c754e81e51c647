/*
 * Draws a clickable question-mark image whose click launches the tooltip through
 * TooltipClickAction. The image is sized by the screen padding value and centred vertically as if
 * it were in a row.
 */
package tariff.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.size
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.kaktus.mobil.android.R
import app.theme2.Dimens
import kotlinx.coroutines.CoroutineScope

class TooltipIconContent(
    private val coroutineScope: CoroutineScope,
    private val tooltipState: TooltipState,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Composition is skipped only when the changed bits masked with 11 equal 2 and the
        // composer allows skipping. Otherwise the image is drawn again.
        if ((changed and 11) != 2 || !composer.skipping) {
            // A new TooltipClickAction is built on each composition, and each click launches its
            // own show request in coroutineScope.
            Image(
                painterResource(R.drawable.icon_question, composer, 0),
                null,
                with(RowScopeInstance) { Modifier.align(Alignment.CenterVertically) }
                    .size(Dimens.screenPadding)
                    .clickable(onClick = TooltipClickAction(coroutineScope, tooltipState)),
                null,
                null,
                0.0f,
                null,
                composer,
                56,
                120
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
