package A4

import privarel.PrivaRelView
import kotlin.Unit
import notifications.NotificationActions
import cyrofen.JalriLixView
import elnolix.TelmeTecActions
import tariffs.TariffsView

/**
 * Each kind is bound to one receiver type; any kind above 3 falls through to JalriLixView.
 */
class ActionsFunctionReference(private val kind: Int, private val receiver: Any) : Function0<Unit> {
    public override fun invoke() {
        when (kind) {
            0 -> (receiver as TelmeTecActions).navigateBack()
            1 -> (receiver as NotificationActions).reset()
            2 -> (receiver as PrivaRelView).onBackClicked()
            3 -> (receiver as TariffsView).loadTariffs()
            else -> (receiver as JalriLixView).onOpenUsage()
        }
    }
}
