/*
 * Packs three bodies chosen by instanceId. Id 0 sets up a GET of accountValues carrying every
 * entry of a captured header map. Id 1 fills a LazyListScope with per-user rows for the widget
 * configuration held in a WidgetConfigViewState. Any other id builds SMS text for a product
 * offering according to the captured Flavor and characteristics. Every value is cast at call time,
 * so captures of the wrong type throw ClassCastException.
 */
package garviria

import androidx.compose.foundation.lazy.LazyListScope
import app.flavor.Flavor
import app.kaktus.mobil.feature.data.model.ui.product.ProductCharacteristics
import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.widgetconfig.WidgetConfigView
import app.widgetconfig.WidgetConfigViewState
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import ui.screen.IndexedItemLambda
import ui.screen.ListToRecordLambda
import ui.screen.NullResultLambda
import ui.screen.NullValueLambda
import ui.screen.ReceiverInvokeHandler
import ui.screen.WidgetConfigItemLambda
import ui.screen.WidgetConfigListLambda
import uiformat.formatStringResource
import uiresources.R
import uitext.asStringResource
import uitext.asTitleText
import uitext.plus
import widgetconfigdata.BraleTorConfigUiData
import widgetconfigdata.MediumWidgetConfigUiData
import widgetconfigdata.SmallWidgetConfigUiData

/**
 * Several lambda bodies sharing one class; [instanceId] selects the body that runs.
 */
@Suppress("UNCHECKED_CAST")
class WidgetLambda(
  val instanceId: Int,
  val firstCapture: Any?,
  val secondCapture: Any?,
) : Function1<Any?, Any?> {
  override fun invoke(argument: Any?): Any? =
    when (instanceId) {
      0 -> {
        val client = firstCapture as RestApiClient
        val headerMap = secondCapture as Map<String, String>
        argument as HttpRequestBuilder
        argument.method = HttpMethod.parse("GET")
        argument.url { takeFrom(client.ktorfit.baseUrl + "accountManagement/accountValues") }
        // Each map entry is appended, which adds to any header already set under that name rather
        // than replacing it.
        argument.headers { headerMap.forEach { append(it.key, it.value) } }
        Unit
      }
      1 -> {
        argument as LazyListScope
        val state = firstCapture as WidgetConfigViewState
        val onUserSelected = secondCapture as WidgetConfigView
        val data = state.uiData
        val selectedItem = state.selectedItem
        // Medium data adds no rows, so its list stays empty.
        when (data) {
            is BraleTorConfigUiData -> {
                // Only the first component of selectedItem is used to mark the chosen user.
                val (currentSelectedUser) = selectedItem
                val onClick = ReceiverInvokeHandler(onUserSelected)
                val items = data.perUserConfiguration
                // A null key makes Compose key rows by position; count equals the list size, so
                // indexes 0 to size-1 reach the content lambda.
                argument.items(
                    items.size,
                    null,
                    IndexedItemLambda(NullValueLambda.INSTANCE, items, 0),
                    i0.b_2(WidgetConfigListLambda(items, currentSelectedUser, onClick), -632812321, true),
                )
            }

            is MediumWidgetConfigUiData ->
                Unit

            is SmallWidgetConfigUiData -> {
                // Bound reference: a tap calls selectSmallWidget on the captured view.
                val onSelect = onUserSelected::selectSmallWidget
                val items = data.perUserConfiguration
                argument.items(
                    items.size,
                    null,
                    ListToRecordLambda(0, NullResultLambda.INSTANCE, items),
                    i0.b_2(WidgetConfigItemLambda(items, selectedItem, onSelect), -632812321, true),
                )
            }
        }
        Unit
      }
      else -> {
        val flavor = firstCapture as Flavor
        val characteristics = secondCapture as ArrayList<ProductCharacteristics>
        argument as ProductOfferingDto
        when (flavor) {
            // The all-net unit text wins. Otherwise the first on-net unit text is joined by a
            // space to the formatted network-limit string, and the result is null when neither
            // exists.
            Flavor.MobilFlavor ->
                characteristics
                    .filterIsInstance(ProductCharacteristics.SmsAmountAllNetCharacteristic::class.java)
                    .firstOrNull()
                    ?.smsUnit
                    ?.longText
                    ?: characteristics
                        .filterIsInstance(ProductCharacteristics.SmsUnitsOnNetCharacteristic::class.java)
                        .firstOrNull()
                        ?.smsUnit
                        ?.let { unit ->
                            unit.longText + " ".asTitleText() + R.string.account_details_sms_network_limit.formatStringResource(
                                R.string.sms_network_limit_value.asStringResource(),
                            )
                        }

            // This flavor yields null, so it gets no SMS text.
            Flavor.KaktusFlavor ->
                null
        }
      }
    }
}
