package usagecard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.kaktus.mobil.feature.data.model.ui.dashboard.UsageItem
import app.textfield.Separator
import app.theme2.Dimens
import kotlinx.collections.immutable.ImmutableList

/**
 * This draws the same column of item rows as UsageCardContent, without the header, the status line
 * or click handling on the rows.
 */
class UsageListContent(
    val usageItems: ImmutableList<UsageItem>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(cardScope: ColumnScope) {
        Column {
            usageItems.forEachIndexed { index, item ->
                // Separators go only between rows, so an empty list draws nothing inside the
                // column.
                if (index > 0 && index < usageItems.size) {
                    Separator(Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding))
                }
                val itemModifier = Modifier
                    .padding(horizontal = Dimens.horizontalPadding)
                    .padding(top = Dimens.verticalPadding, bottom = Dimens.bottomPadding)
                UsageSections.showDetails(
                    item.title, item.timestamp, item.usageText, item.sectionType, item.withSections, item.images,
                    item.supportedIconTokens, itemModifier, item.expirationDate,
                )
            }
        }
    }
}
