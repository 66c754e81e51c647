/*
 * Restart callback that recomposes Screen on the given composer, using the stored component and
 * modifier.
 */
package ui.screen

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.widgetconfig.WidgetConfigComponent
import kotlin.jvm.functions.Function2

// Recomposition lambda that redraws the widget config screen

class ScreenContentLambda(
    private val screen: WidgetConfigComponent,
    private val modifier: Modifier,
    changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        Screen(screen, modifier, composer, B9.c_2.G(57))
    }
}
