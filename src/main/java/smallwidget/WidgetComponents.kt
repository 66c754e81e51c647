/*
 * Groups the widget's shared composables. WidgetContent builds a clickable 130 by 102 dp scaffold
 * and passes the state to WidgetContentLambda. For a successful state, that lambda calls
 * CreditCard or AmountCard. Both cards read the Glance context and delegate to a card lambda,
 * which calls TextSection for the texts and then draws its indicator. TextSection fills its box
 * with a Column and hands that scope to ColumnContentLambda.
 */
package smallwidget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.components.Scaffold
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.height
import androidx.glance.layout.width
import app.kaktus.mobil.android.MainActivity
import text.TextValue
import app.theme2.AppTheme
import app.widget.data.CreditInfoWidgetUiDataItem
import app.widget.data.UsageWidgetUiDataItem
import widgetstate.WidgetState

object WidgetComponents {
    @Composable
    internal fun TextSection(
        title: String,
        value: String,
        valueSmall: String,
        updatedAt: String,
    ) {
        // The Box and the Column both fill the available space, so the weighted middle row in
        // ColumnContentLambda can share the whole card height.
        Box(modifier = GlanceModifier.fillMaxSize()) {
            Column(modifier = GlanceModifier.fillMaxSize()) {
                ColumnContentLambda(title, value, valueSmall, updatedAt)(this)
            }
        }
    }

    @Composable
    fun CreditCard(
        creditData: CreditInfoWidgetUiDataItem,
        updatedAt: TextValue,
    ) {
        val context = LocalContext.current
        // The card content is aligned to the start edge of a full-size box.
        Box(modifier = GlanceModifier.fillMaxSize(), contentAlignment = Alignment.CenterStart) {
            CreditCardLambda(context, creditData, updatedAt)()
        }
    }

    @Composable
    fun AmountCard(amount: UsageWidgetUiDataItem, updatedAt: TextValue) {
        val context = LocalContext.current
        Box(modifier = GlanceModifier.fillMaxSize(), contentAlignment = Alignment.CenterStart) {
            CreditDetailsLambda(amount, context, updatedAt)()
        }
    }

    @Composable
    internal fun WidgetContent(widgetState: WidgetState) {
        // A tap anywhere on the widget opens MainActivity with no action parameters. Zero
        // horizontal padding leaves the insets to the padding set inside ColumnContentLambda.
        Scaffold(
            modifier = GlanceModifier
                .fillMaxSize()
                .width(130.dp)
                .height(102.dp)
                .clickable(actionStartActivity<MainActivity>(actionParametersOf())),
            backgroundColor = AppTheme.colors.background,
            horizontalPadding = 0.dp,
        ) {
            // Content is aligned to the end edge, which places the loading spinner and error
            // message to the right.
            Box(modifier = GlanceModifier.fillMaxSize(), contentAlignment = Alignment.CenterEnd) {
                WidgetContentLambda(widgetState)()
            }
        }
    }
}
