/*
 * Routes one callback argument by kind. Kind 1 stores a looked-up contact name, kind 8 logs a menu
 * error, and kind 11 puts loaded account data on the status screen. Any other kind sets the
 * CalroMex consent switches. Argument and target are cast to the types each kind expects, so a
 * mismatched pair throws ClassCastException.
 */
package app.widgetconfig

import app.calromex.viewmodel.CalroMexViewModel
import app.consent.UserConsent
import app.kaktus.mobil.feature.data.model.ui.user.MyAccountUiData
import consent.ConsentType
import lanneza.LanneZaViewModel
import menu.MenuViewModel
import status.StatusViewModel
import usage.LoadingStatus

// Result and error callbacks of several screens; kind picks the one to run against target.
class IndexedLambda(
    val kind: Int,
    val target: Any
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        1 -> {
            // The contact name found for the typed number.
            val name = p1 as String
            val model = target as LanneZaViewModel
            model.stateFlow.value = model.stateFlow.value.copy(nameForPhoneNumber = name)
            Unit
        }
        8 -> {
            (target as MenuViewModel).logError(p1 as Throwable)
            Unit
        }
        11 -> {
            val data = p1 as MyAccountUiData
            val model = target as StatusViewModel
            // errorLayout is set to null, so an error that CaseLambda kind 8 left on the same
            // StatusViewModel is replaced by the new content.
            model.state.value = model.state.value.copy(
                contentLoadingStatus = LoadingStatus.IDLE,
                errorLayout = null,
                contentData = data
            )
            Unit
        }
        else -> {
            // The loaded consents set both switches; a consent missing from the list is off.
            @Suppress("UNCHECKED_CAST")
            val consents = p1 as List<UserConsent>
            val model = target as CalroMexViewModel
            model.state.value = model.state.value.copy(
                contentLoadingStatus = LoadingStatus.SUCCESS,
                errorLayout = null,
                isAnalyticsChecked = consents.find { it.consentType == ConsentType.APP_ANALYSIS }?.approval == true,
                isCalroMexChecked = consents.find { it.consentType == ConsentType.APP }?.approval == true
            )
            Unit
        }
    }
}
