/*
 * Renders the credit balance card. It shows a localized title, the whole part as the main value
 * and the decimal part plus unit as the smaller value, then the pause placeholder in a padded box.
 */
package smallwidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Box
import androidx.glance.layout.padding
import text.TextValue
import app.theme2.Dimens
import app.widget.data.CreditInfoWidgetUiDataItem

internal class CreditCardLambda(
    private val context: Context,
    private val creditData: CreditInfoWidgetUiDataItem,
    private val updatedAt: TextValue,
) {
    @Composable
    operator fun invoke() {

        val title = context.getString(R.string.widget_title_credit_balance)
        val baseValue = creditData.wholePart
        // A null decimal part becomes empty, which leaves only a leading space before the resolved
        // unit.
        val decimal = "${creditData.decimalPart ?: ""} ${creditData.unit.resolve(context)}"

        WidgetComponents.TextSection(title, baseValue, decimal, updatedAt.text)
        Box(modifier = GlanceModifier.padding(Dimens.spacerSmall)) {
            PlaceholderContent()
        }
    }


}
