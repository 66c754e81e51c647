/*
 * Runs one of five actions on a captured receiver, chosen by $switch. The actions are dismissing
 * an error dialog, resetting the email-save state to loading, resetting the roaming state to
 * loading, opening the email change, and building Koin parameters. Cases 0 to 3 return Unit; the
 * last returns the parametersOf holder.
 */
package app.ui

import app.kaktus.mobil.feature.ui.bottomsheetonlinepaymentinfo.BottomSheetOnlinePaymentInfoArgs
import app.kaktus.mobil.feature.ui.roaming.RoamingViewModel
import privarel.PrivaRelView
import usage.LoadingStatus
import cyrofen.JalriLixView
import jalrilix.presentation.JalriLixViewModel
import org.koin.core.parameter.parametersOf
import cyrofen.JalriLixViewState
import roamingui.RoamingState

class SwitchAction(
    private val `$switch`: Int,
    private val `$receiver`: Any?
) : () -> Any? {
    override fun invoke(): Any?
    {
        // The receiver is cast to the type each case needs, so a receiver that doesn't match the
        // switch value throws ClassCastException.
        return when(`$switch`)
        {
            0 ->
            {
                val PrivaRelView = `$receiver` as PrivaRelView
                PrivaRelView.dismissErrorDialog()
                Unit
            }

            1 ->
            {
                val JalriLixViewModel  = `$receiver` as JalriLixViewModel
                val stateFlow = JalriLixViewModel.stateFlow
                // The current state is copied with only the error cleared and the loading flag
                // raised, leaving every other field as it was.
                stateFlow.value = (stateFlow.value as JalriLixViewState).copy(
                    emailSaveError = null,
                    isEmailSaveButtonLoading = true
                )
                Unit
            }

            2 ->
            {
                val RoamingViewModel = `$receiver` as RoamingViewModel
                val stateFlow = RoamingViewModel.stateFlow
                stateFlow.value = (stateFlow.value as RoamingState).copy(
                    loadingStatus = LoadingStatus.LOADING,
                    error = null
                )
                Unit
            }

            3 ->
            {
                val JalriLixView = `$receiver` as JalriLixView
                JalriLixView.openEmailChange()
                Unit
            }

            else ->
            {
                parametersOf(`$receiver` as BottomSheetOnlinePaymentInfoArgs)
            }
        }
    }
}
