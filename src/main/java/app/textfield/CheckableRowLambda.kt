package app.textfield

import app.theme.AppColors
import app.theme2.Dimens
import app.theme.ThemeLocals
import layout.CheckableRowScope
import material.IconComposables
import painter.PainterResources
import runtime.Composer

/**
 * Trailing content of a checkable row: an icon shown only when unchecked.
 */
class CheckableRowLambda(
    private val checked: Boolean,
) : (CheckableRowScope, Composer, Int) -> Unit {

    override fun invoke(rowScope: CheckableRowScope, composer: Composer, _changed: Int) {
        if ((_changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // Each branch opens its own replaceable group so toggling checked swaps groups cleanly
        // instead of mismatching slots.
        val iconColor = if (checked) {
            composer.startReplaceableGroup(-146395362)
            val color = (composer.consume(ThemeLocals.LocalColors) as AppColors).textSecondary()
            composer.endReplaceableGroup()
            color
        } else {
            composer.startReplaceableGroup(-146393473)
            val color = (composer.consume(ThemeLocals.LocalColors) as AppColors).iconInactive()
            composer.endReplaceableGroup()
            color
        }

        // When checked nothing is drawn, so the textSecondary colour picked for that case is never
        // used.
        if (!checked) {
            IconComposables.icon(
                PainterResources.painterResource(2131230920, 0, composer),
                null,
                androidx.compose.foundation.layout.f_2.d(androidx.compose.ui.d_2.a_2.l, Dimens.checkIconSize),
                iconColor,
                composer,
                440,
                0,
            )
        }
    }
}
