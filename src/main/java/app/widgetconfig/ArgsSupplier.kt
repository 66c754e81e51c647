/*
 * Supplies a value for one of several owners, picked by kind: either Koin parameters wrapping the
 * given args, or the widget id read from an activity's intent.
 */
package app.widgetconfig

import app.kaktus.mobil.feature.ui.ordersummary.OrderSummaryArgs
import app.kaktus.mobil.feature.ui.widgetconfig.WidgetConfigArgs
import app.widget.config.WidgetConfigActivity
import org.koin.core.parameter.parametersOf

// Each kind supplies a value for a different owner
class ArgsSupplier(val kind: Int, val target: Any?) : () -> Any {

    override fun invoke(): Any {
        // Stays 0 when the intent or its extras are null; getInt also returns 0 when the
        // appWidgetId key is absent.
        var intExtra = 0
        when (kind) {
            0 -> {
                return parametersOf(target as WidgetConfigArgs)
            }
            1 -> {
                val intent = (target as WidgetConfigActivity).intent
                if (intent != null) {
                    val extras = intent.extras
                    if (extras != null) {
                        intExtra = extras.getInt("appWidgetId", 0)
                    }
                }
                return intExtra
            }
            else -> {
                return parametersOf(target as OrderSummaryArgs)
            }
        }
    }
}
