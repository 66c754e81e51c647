/*
 * Chooses what the widget shows from its state: an error message, a loading spinner in the
 * secondary colour, or a card for successful data. A successful state is rendered only when its
 * data is SmallWidgetUiData. Its item then selects the usage card or the credit card, and each
 * card is given the data's update time.
 */
package smallwidget

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.layout.size
import components.MessageText
import app.theme2.AppTheme
import app.theme2.Dimens
import app.widget.data.CreditInfoWidgetUiDataItem
import app.widget.data.SmallWidgetUiData
import app.widget.data.UsageWidgetUiDataItem
import widgetstate.WidgetState
import widgetstate.WidgetViewStateError
import widgetstate.WidgetViewStateSuccess

internal class WidgetContentLambda(private val widgetState: WidgetState) {
    @Composable
    operator fun invoke() {
        when (val state = widgetState) {
            is WidgetViewStateError -> MessageText(state.errorMessage)
            WidgetState.Loading -> CircularProgressIndicator(
                GlanceModifier.size(Dimens.loadingIndicatorSize),
                AppTheme.colors.secondary,
            )
            is WidgetViewStateSuccess -> {
                (state.widgetUiData as? SmallWidgetUiData)?.let { data ->
                    when (val item = data.widgetUiDataItem) {
                        is UsageWidgetUiDataItem -> WidgetComponents.AmountCard(
                            amount = item,
                            updatedAt = data.updatedAt,
                        )
                        is CreditInfoWidgetUiDataItem -> WidgetComponents.CreditCard(
                            creditData = item,
                            updatedAt = data.updatedAt,
                        )
                    }
                }
            }
        }
    }
}
