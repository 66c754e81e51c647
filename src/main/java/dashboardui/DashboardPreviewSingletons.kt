/*
 * Holds one shared composable lambda that draws the ic_search drawable as an Icon, with no content
 * description and left untinted through Color.Unspecified.
 */
package dashboardui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

internal object DashboardPreviewSingletons {
    val previewLambda = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = null,
            tint = Color.Unspecified,
        )
    }
}
