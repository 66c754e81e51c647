/*
 * Wraps one of six screen or callback objects as a no-argument function, so it can be passed where
 * a () -> Unit is needed, such as a dialog's confirm handler. Each constructor fixes a kind code
 * that invoke later uses to pick the method to call.
 */
package valbezo

import ixdeRix.IxdeRixView
import app.dashboard.DashboardView
import ixbenix.DeactivateCallbacks
import app.roaming.packagepicker.BottomSheetMelbeLiaView
import dashboard.personalisation.DashboardPersonalisationView
import app.usernotfound.UserNotFoundView

// Ссылка на метод действия экрана; вызываемый метод выбирается по типу получателя
internal class ActionFunctionReference : () -> Unit {
    /**
     * Only the constructors set this, each paired with its receiver's type, so the casts in invoke
     * match.
     */
    private val kind: Int
    private val receiver: Any?

    constructor(receiver: UserNotFoundView) : super() {
        this.kind = 0
        this.receiver = receiver
    }

    constructor(receiver: BottomSheetMelbeLiaView) : super() {
        this.kind = 1
        this.receiver = receiver
    }

    constructor(receiver: IxdeRixView) : super() {
        this.kind = 2
        this.receiver = receiver
    }

    constructor(receiver: DashboardView) : super() {
        this.kind = 3
        this.receiver = receiver
    }

    constructor(receiver: DashboardPersonalisationView) : super() {
        this.kind = 4
        this.receiver = receiver
    }

    constructor(receiver: DeactivateCallbacks) : super() {
        this.kind = 5
        this.receiver = receiver
    }

    override fun invoke() {
        when (kind) {
            0 -> (receiver as UserNotFoundView).onOkClicked()
            1 -> (receiver as BottomSheetMelbeLiaView).confirmSelection()
            2 -> (receiver as IxdeRixView).selectFromContacts()
            3 -> (receiver as DashboardView).onOpenHelp()
            // Kind 5, and any other value, falls to the else branch, which calls showError.
            4 -> (receiver as DashboardPersonalisationView).observeData()
            else -> (receiver as DeactivateCallbacks).showError()
        }
    }
}
