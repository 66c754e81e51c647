package app.screens

import app.feature.login.LoginActions
import cyrofen.JalriLixView
import zenrelio.ScreenActions
import privarel.PrivaRelView
import consents.ConsentsActions
import app.dashboard.DashboardView
import obvofen.ObvoFenView

/**
 * One adapter dispatches several no-argument view callbacks by kind, 0 to 5, with any other value
 * going to JalriLixView.onAddCard. The receiver must be the type expected for that kind, or
 * the cast throws ClassCastException.
 */
class ViewReceiverCallAdapter(
    val kind: Int,
    val receiver: Any,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> (receiver as ObvoFenView).onBackClicked()
            1 -> (receiver as PrivaRelView).onSettingsClicked()
            2 -> (receiver as ConsentsActions).loadConsents()
            3 -> (receiver as DashboardView).navigateToCreditTransfer()
            4 -> (receiver as ScreenActions).onReload()
            5 -> (receiver as LoginActions).onRefresh()
            else -> (receiver as JalriLixView).onAddCard()
        }
    }
}
