package app.favorites.ui

import dashboard.DashboardNavigator
import favorites.PaymentViewModel
import flow.FlowActions
import kotlin.jvm.internal.FunctionReferenceImpl
import notice.NoticeActions
import settings.SettingsActions
import summary.SummaryActions

// Bound method reference; [kind] selects which receiver method is called.
class NavigationActionReference : FunctionReferenceImpl, () -> Any? {
    private val kind: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Kind 1 records the navigateBackToDashboard metadata; every other kind records
     * onAddNewFavoriteNumber, even though invoke calls a different method for kinds 2 and up.
     */
    constructor(kind: Int, receiver: Any?) : super(
        0,
        receiver,
        if (kind == 1) DashboardNavigator::class.java else PaymentViewModel::class.java,
        if (kind == 1) "navigateBackToDashboard" else "onAddNewFavoriteNumber",
        if (kind == 1) "navigateBackToDashboard()V" else "onAddNewFavoriteNumber()V",
        0,
    ) {
        this.kind = kind
    }

    override fun invoke() {
        // The receiver must match the kind; a cast to the wrong type throws ClassCastException.
        when (kind) {
            0 -> (receiver as PaymentViewModel).onAddNewFavoriteNumber()
            1 -> (receiver as DashboardNavigator).navigateBackToDashboard()
            2 -> (receiver as FlowActions).onCancel()
            3 -> (receiver as NoticeActions).onClose()
            4 -> (receiver as SettingsActions).onBack()
            // Kinds above 5 belonged to library code that shared this class; none of them is
            // created in the app.
            else -> (receiver as SummaryActions).onContinue()
        }
    }
}
