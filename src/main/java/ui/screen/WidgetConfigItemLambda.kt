/*
 * Draws one row of a lazy list of users. The row shows the user's name as a section title, then a
 * selectable card with the service name. The card is marked when its user equals the current
 * selection. Tapping the card passes the user to the bound select handler.
 */
package ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.kaktus.mobil.feature.data.model.ui.user.UserData
import app.theme2.ColorPalette
import app.theme2.CustomTypography
import app.theme2.Dimens
import app.theme2.WidgetTheme
import app.textfield.ItemCardsKt
import kotlinx.collections.immutable.ImmutableList
import model.WidgetConfigUserOnly
import lambdas.ComposeStrings
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography

// Compose lambda for widget config items

class WidgetConfigItemLambda(
    private val items: ImmutableList<Any>,
    private val userData: UserData,
    private val onUserSelected: ReceiverInvokeHandler
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Every entry must be a WidgetConfigUserOnly, or the cast throws; the index from the lazy
        // list must be within items.
        val item = items[index] as WidgetConfigUserOnly

        val displayName = item.user.displayName
        val textColor = LocalWidgetTypography.current.sectionTitle
        val textColorValue = LocalWidgetColors.current.textColor
        Text(
            displayName,
            Modifier.padding(horizontal = Dimens.horizontalPadding),
            textColorValue,
            style = textColor,
        )

        val userText = ComposeStrings.resolve(item.serviceName)
        // Selection compares users with equals, so an equal copy of the selected user still marks
        // the card.
        val isSelected = item.user == userData

        ItemCardsKt.SelectableCard(
            userText,
            isSelected,
            SelectItemAction(onUserSelected, item),
            Modifier
                .padding(top = Dimens.horizontalPadding)
                .padding(horizontal = Dimens.horizontalPadding),
        )
    }
}
