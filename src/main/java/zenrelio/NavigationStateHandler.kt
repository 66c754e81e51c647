/*
 * Callback that, by `kind`, installs success and error hooks on a UseCase.ExecuteScope for the
 * BrasaLor or application view model, mirrors a maintenance state into the signed-in view state as
 * a flag, or forwards a new password string to PasswordChangeActions. Each branch casts `payload`
 * to its own type, so a mismatched kind fails at that cast.
 */
package zenrelio

import I7.ViewModelAction
import I7.ViewModelConsumer
import I7.ViewModelListener
import N5.MaintenanceStateBase
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.navigation.signedin.SignedInViewState
import rootnavigation.ApplicationViewModel
import passwordchange.PasswordChangeActions
import usecase.UseCase

// Merged one-argument callback: `kind` selects the behaviour, `payload` is the captured value.
class NavigationStateHandler(val kind: Int, val payload: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as UseCase.ExecuteScope
                val targetVM: BrasaLorViewModel = payload as BrasaLorViewModel

		p1.onSuccess =
                ViewModelConsumer(
			2, targetVM
                    )
		p1.onError =
                ViewModelListener(
			targetVM, 1
                    )
                Unit
            }

            1 -> {
                val t = p1 as UseCase.ExecuteScope
                val targetVM = payload as ApplicationViewModel
                val successCallback = ViewModelAction(2, targetVM)

		t.onSuccess = successCallback
		t.onError =
                ViewModelConsumer(4, targetVM)
                Unit
            }

            2 -> {
                val maintenanceState = p1 as MaintenanceStateBase?
                val targetVM = payload as SignedInNavigator
                val signedInViewState = targetVM.viewState.value as SignedInViewState

                // Only the presence of a maintenance state is kept: any non-null state sets the
                // flag true whatever its subtype, and null sets it false.
                targetVM.viewState.value =
                    SignedInViewState.copy(
                        signedInViewState,
                        null,
                        false,
                        maintenanceState != null,
                        7
                    )
                Unit
            }
            else -> {
                // Any kind other than 0–2 lands here and expects a String.
                val value = p1 as String
                (payload as PasswordChangeActions).onPasswordChanged(value)
                Unit
            }
        }
    }
}
