/*
 * Row content that draws an icon only in the unchecked state: a fixed drawable sized to the check
 * icon size and tinted with the widget colors' inactive icon color; when checked, no icon is
 * emitted.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.textfield

import app.theme2.ColorPalette as AppColors
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import app.theme2.Dimens
import layout.CheckableRowScope
import material.IconComposables
import painter.PainterResources
import runtime.Composer
import app.theme2.LocalWidgetColors

class CheckableRowLambda(
    private val checked: Boolean,
) : (CheckableRowScope, Composer, Int) -> Unit {

    override fun invoke(rowScope: CheckableRowScope, composer: Composer, _changed: Int) {
        // Skips when _changed masked with 0x51 equals 0x10 and the composer is skipping: 0x12
        // masks to 0x10 and can skip, while 0x11 masks to 0x11 and runs.
        if ((_changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val iconColor = if (checked) {
            // Each branch reads its color inside its own replaceable group under a distinct key.
            composer.startReplaceableGroup(-146395362)
            val color = composer.consume(LocalWidgetColors).textSecondary
            composer.endReplaceableGroup()
            color
        } else {
            composer.startReplaceableGroup(-146393473)
            val color = composer.consume(LocalWidgetColors).iconInactive
            composer.endReplaceableGroup()
            color
        }

        if (!checked) {
            IconComposables.icon(
                PainterResources.painterResource(2131230920, 0, composer),
                null,
                Modifier.size(Dimens.checkIconSize),
                iconColor,
                composer,
                440,
                0,
            )
        }
    }
}
