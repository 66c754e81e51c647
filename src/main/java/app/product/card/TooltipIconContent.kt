package app.product.card

import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme2.Dimens
import kotlinx.coroutines.CoroutineScope

class TooltipIconContent(
    val scope: CoroutineScope,
    val tooltipState: TooltipState
) : (Composer, Int) -> Unit {


    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Skips when inputs are unchanged and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Loads the icon painter for this drawable resource inside composition.
            val painter = Q0.b_2.a(2131230915, 0, composer)
            val tint = t0.r_2.g
            W.s2_2.a(
                painter,
                null,
                androidx.compose.foundation.b_2.c(
                    androidx.compose.foundation.layout.f_2.o(Modifier, Dimens.spacing),
                    false,
                    null,
                    TooltipAction(kind = 0, scope, tooltipState),
                    7
                ),
                tint,
                composer,
                3128,
                0
            )
        }
    }
}
