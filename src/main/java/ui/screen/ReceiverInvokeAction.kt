/*
 * Zero-argument bound reference that calls one method on its receiver, chosen by action: 0 is the
 * back press on WidgetConfigView, 1 is the close on ScreenActions, 2 is the feature action, and
 * any other value is the ActionHandler's handle.
 */
package ui.screen

import app.widgetconfig.WidgetConfigView
import zenrelio.ScreenActions
import feature.FeatureActions
import handlers.ActionHandler
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference without arguments; action selects the receiver type and the method called

class ReceiverInvokeAction(arity: Int, receiver: Any?, owner: Class<*>, name: String, sig: String, flags: Int, private val action: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, sig, flags), Function0<Unit> {
    override fun invoke() {
        // The receiver must have the type for its action, or the cast throws.
        when (action) {
            0 -> (receiver as WidgetConfigView).onBackPressed()
            1 -> (receiver as ScreenActions).onClose()
            2 -> (receiver as FeatureActions).onAction()
            else -> (receiver as ActionHandler).handle()
        }
    }
}
