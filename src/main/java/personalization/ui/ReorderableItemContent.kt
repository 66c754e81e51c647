/*
 * Draws the body of one reorderable personalisation row: a title on the left and a drag handle on
 * the right. The title text is chosen by the type of the dashboard item the row stands for. While
 * the row is being dragged, its background switches to the highlight colour. The method is an
 * extension on the reorder library's item scope because the drag handle modifier is only reachable
 * inside that scope.
 */
package personalization.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardAdsBanner
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardSpecialUsageGroup
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUsageBundleGroup
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUsageBundlePlaceholder
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUsageGroupPlaceholder
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUsageTypedGroup
import app.kaktus.mobil.feature.data.model.ui.dashboard.PersonalisationItem
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardRechargeBenefitOffer
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUsageLoadErrorPlaceholder
import text.stringResource as localizedString
import text.resolveText as localizedString
import resources.Strings
import sh.calvin.reorderable.ReorderableCollectionItemScope
import text.resourceText
import app.theme2.Dimens
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography
import app.theme2.rowTitle

class ReorderableItemContent(
    private val item: PersonalisationItem
) {

    @Composable
    operator fun ReorderableCollectionItemScope.invoke(isDragging: Boolean) {
        val colors = LocalWidgetColors.current

        // Transparent at rest; the highlight colour marks the row that follows the finger during a
        // drag.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (!isDragging) Color.Transparent else colors.highlight)
                .padding(Dimens.contentPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // As an expression with no else branch, this when must cover every item type, so a new
            // dashboard item type will not compile until it gets a branch here. The first three
            // types supply their own text; the rest use fixed string resources.
            val text = when (val dashboardItem = item.dashboardItem) {
                is DashboardUsageGroupPlaceholder -> dashboardItem.e
                is DashboardUsageBundleGroup -> dashboardItem.e
                is DashboardUsageTypedGroup -> dashboardItem.f
                is DashboardSpecialUsageGroup -> resourceText(Strings.specialUsageGroup)
                is DashboardRechargeBenefitOffer -> resourceText(Strings.rechargeBenefitOffer)
                is DashboardUsageBundlePlaceholder -> resourceText(Strings.usageBundlePlaceholder)
                is DashboardAdsBanner -> resourceText(Strings.adsBanner)
                is DashboardUsageLoadErrorPlaceholder -> resourceText(Strings.usageLoadError)
            }

            // Both imported text functions share the alias localizedString, so this call resolves
            // to whichever one accepts the type of text.
            Text(
                text = localizedString(text),
                color = colors.primaryText,
                style = LocalWidgetTypography.current.rowTitle
            )

            // The weighted spacer takes all free width, pushing the handle to the row's far end.
            Spacer(modifier = Modifier.weight(1f))

            // Dragging starts from the draggableHandle modifier, not from the click, so onClick is
            // a no-op; the icon comes from ScreenLambdas.
            IconButton(
                modifier = Modifier
                    .draggableHandle()
                    .size(Dimens.iconButtonSize),
                onClick = NoOpAction,
                content = ScreenLambdas.iconContent
            )
        }
    }
}
