/*
 * Wraps one of five no-argument actions as a Function0, chosen by kind, and calls it on the
 * receiver, which must have the type that kind casts to.
 */
package A4

import account.AccountActions
import kotlin.Unit
import notifications.NotificationActions
import cyrofen.JalriLixView
import elnolix.TelmeTecActions
import tariffs.TariffsView

class ChangeCardFunctionReference(private val kind: Int, private val receiver: Any) : Function0<Unit> {
    /**
     * Kind 4 falls into the else branch, so this constructor always calls onChangeCard.
     */
    constructor(receiver: JalriLixView) : this(4, receiver)

    public override fun invoke() {
        when (kind) {
            0 -> (receiver as TelmeTecActions).onTryAgain()
            1 -> (receiver as NotificationActions).onConfirm()
            2 -> (receiver as TariffsView).loadTariffs()
            3 -> (receiver as AccountActions).onRefresh()
            else -> (receiver as JalriLixView).onChangeCard()
        }
    }
}
