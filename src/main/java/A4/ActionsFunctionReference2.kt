package A4

import zenrelio.ScreenActions
import app.dashboard.DashboardView
import favoritenumber.FavoriteNumberEditorActions
import kotlin.Unit
import notifications.NotificationActions
import cyrofen.JalriLixView
import elnolix.TelmeTecActions
import tariffs.TariffsView

/**
 * Kinds 0 to 5 each cast to their own receiver type, and anything else is treated as
 * JalriLixView, so a wrong pairing fails at the cast.
 */
class ActionsFunctionReference2(private val kind: Int, private val receiver: Any) : Function0<Unit> {
    public override fun invoke() {
        when (kind) {
            0 -> (receiver as TelmeTecActions).resetLimit()
            1 -> (receiver as NotificationActions).onLoadRequested()
            2 -> (receiver as TariffsView).onBackClicked()
            3 -> (receiver as ScreenActions).onDismiss()
            4 -> (receiver as DashboardView).onClose()
            5 -> (receiver as FavoriteNumberEditorActions).onRetry()
            else -> (receiver as JalriLixView).showBellaNo()
        }
    }
}
