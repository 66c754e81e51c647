/*
 * Draws one lazy list row per user: the user's name as a section title, then one selectable card
 * for each widget usage item of that user. A card is marked only when both its user and its item
 * equal the selected pair. Tapping a card sends the user and the item to the bound two-argument
 * handler.
 */
package ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.ColorPalette
import app.theme2.CustomTypography
import app.theme2.Dimens
import app.theme2.WidgetTheme
import app.textfield.ItemCardsKt
import kotlinx.collections.immutable.ImmutableList
import model.WidgetConfigUserAndGeneralConfig
import lambdas.ComposeStrings
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography

// LazyColumn item composable: a user's name followed by one selectable card per widget item

class WidgetConfigListLambda(
    private val items: ImmutableList<Any>,
    private val selectedPair: Pair<*, *>,
    private val onUserSelected: ReceiverInvokeBiHandler
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Entries must be WidgetConfigUserAndGeneralConfig, or the cast throws.
        val item = items[index] as WidgetConfigUserAndGeneralConfig
        Column {
            val displayName = item.user.displayName
            val textColor = LocalWidgetTypography.current.sectionTitle
            val textColorValue = LocalWidgetColors.current.textColor
            Text(
                displayName,
                Modifier
                    .padding(horizontal = Dimens.horizontalPadding)
                    .padding(bottom = Dimens.itemSpacing),
                textColorValue,
                style = textColor,
            )

            // When the usage list is empty, the row shows only the name.
            item.widgetConfigUsageUiItems.forEachIndexed { _, subItem ->
                val itemText = ComposeStrings.resolve(subItem.getDisplayName())
                val selectedUser = selectedPair.first
                // Both parts must match. For example, when user A with item 2 is selected, item 1
                // of user A stays unmarked even though the user is the same.
                val matchesSelected = item.user == selectedUser && subItem == selectedPair.second

                ItemCardsKt.SelectableCard(
                    itemText,
                    matchesSelected,
                    SelectItemWithOwnerAction(onUserSelected, item, subItem),
                    Modifier
                        .padding(horizontal = Dimens.horizontalPadding)
                        .padding(top = Dimens.itemSpacing),
                )
            }
        }
    }
}
