package ui.screen

import model.WidgetConfigUiItem
import model.WidgetConfigUserAndGeneralConfig
import kotlin.jvm.functions.Function0

// Click action that selects a widget item together with its owning user

class SelectItemWithOwnerAction(
    private val handler: ReceiverInvokeBiHandler,
    private val owner: WidgetConfigUserAndGeneralConfig,
    private val item: WidgetConfigUiItem
) : Function0<Unit> {
    override fun invoke() {
        // Passes the owner's user together with the item, matching the pair used to mark the
        // selection.
        handler.invoke(owner.user, item)
    }
}
