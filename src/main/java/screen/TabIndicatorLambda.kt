/*
 * Draws the tab row indicator as a box placed at the position of the tab at tabIndex. The box has
 * a fixed height and a rectangle filled with the theme's indicator colour.
 */
package screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.theme2.Dimens
import app.theme2.LocalWidgetColors

class TabIndicatorLambda(val tabIndex: Int) : @Composable (List<TabPosition>) -> Unit {

    @Composable
    override fun invoke(tabPositions: List<TabPosition>) {
        // tabIndex must lie in 0 until tabPositions.size, or this throws
        // IndexOutOfBoundsException. For example, with three tabs and tabIndex 1, the bar follows
        // the second tab.
        val tabPosition = tabPositions[tabIndex]
        Box(
            with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPosition) }
                .height(Dimens.indicatorHeight)
                .fillMaxWidth()
                .background(LocalWidgetColors.current.indicatorColor, RectangleShape)
        )
    }
}
