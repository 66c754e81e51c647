/*
 * Renders a usage card. It shows the item's resolved title, the remaining units as the main value
 * and the unit type as the smaller value, then AmountLambda's progress ring in a padded box.
 */
package smallwidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Box
import androidx.glance.layout.padding
import text.TextValue
import app.theme2.Dimens
import app.widget.data.UsageWidgetUiDataItem

internal class CreditDetailsLambda(
    private val amount: UsageWidgetUiDataItem,
    private val context: Context,
    private val updatedAt: TextValue,
) {
    @Composable
    operator fun invoke() {
        val title = amount.title.resolve(context)
        val baseValue = amount.remainingUnits.resolve(context)
        // The leading space keeps the unit apart from the remaining units, since the two are drawn
        // side by side in one row.
        val baseValueSmall = " ${amount.unitType.resolve(context)}"

        WidgetComponents.TextSection(
            title,
            baseValue,
            baseValueSmall,
            updatedAt.text,
        )

        Box(modifier = GlanceModifier.padding(Dimens.spacerSmall)) {
            AmountLambda(amount, context)()
        }
    }
}
