package usermanagement

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme2.Dimens
import app.theme2.WidgetTheme

object ComposableSingletons {
    /**
     * Shared as a single instance, so the button icon lambda is not rebuilt on each composition.
     */
    @JvmField
    val  buttonIcon: ComposableLambdaImpl = ComposableLambdaImpl(1563769635, false, BaseButtonContent)

    object BaseButtonContent : Function3<RowScope, Composer, Int, Unit> {

        override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
            // Skips only when the changed bits say no argument changed and the composer allows
            // skipping; otherwise the icon is redrawn.
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val painter = painterResource(2131230946, 0, composer)
                // The tint comes from the widget colors provided by the surrounding theme, so it
                // follows whatever colors that local holds.
                val tint = composer.consume(WidgetTheme.LocalWidgetColors).color33
                Icon(
                    painter,
                    null,
                    androidx.compose.foundation.layout.f_2.d(Modifier.padding(end = Dimens.iconPadding), Dimens.iconSize),
                    tint,
                    composer,
                    440,
                    0
                )
            }
        }
    }
}
