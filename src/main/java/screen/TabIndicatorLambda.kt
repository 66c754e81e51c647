package screen

import L0.T0_2
import W.U4_2
import W.W4_2
import a0.i_2
import androidx.compose.ui.Modifier
import app.theme2.ColorPalette
import app.theme2.Dimens
import app.theme2.WidgetTheme
import t0.L_2

class TabIndicatorLambda(val tabIndex: Int) : Function3<List<U4_2>, i_2, Int, Unit> {

    /**
     * tabIndex must be below tabPositions.size, otherwise the lookup throws
     * IndexOutOfBoundsException.
     */
    override fun invoke(tabPositions: List<U4_2>, composer: i_2, flags: Int) {
        val modifier = Modifier
        val tabPosition = tabPositions[tabIndex]
        // The indicator is drawn at the selected tab's position and at indicator height, filled
        // with the palette's indicator colour.
        E.g_2.a(
            androidx.compose.foundation.a_2.a(
                androidx.compose.foundation.layout.f_2.d(
                    androidx.compose.ui.c_2.a(
                        modifier,
                        T0_2.a_5,
                        W4_2(tabPosition)
                    ),
                    Dimens.indicatorHeight
                ).then(androidx.compose.foundation.layout.f_2.a),
                (composer.h(WidgetTheme.LocalWidgetTypography) as ColorPalette).indicatorColor(),
                L_2.a
            ),
            composer,
            0
        )
    }
}
