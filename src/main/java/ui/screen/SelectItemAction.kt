package ui.screen

import model.WidgetConfigUserOnly
import kotlin.jvm.functions.Function0

// Click action that selects the item's user

class SelectItemAction(private val handler: ReceiverInvokeHandler, private val item: WidgetConfigUserOnly) : Function0<Unit> {
    override fun invoke() {
        // Passes only the item's user to the handler, not the item itself.
        handler.invoke(item.user)
    }
}
