/*
 * Mixes two kinds of callables behind one selector. Selector 0 is a pure reducer over the credit
 * top-up state, while the other branches act by side effect on a view model or a Compose state.
 * Branches 3 to 6 serve as callbacks that ViewModelCallbacks and ResultCallbacks install on use
 * case scopes. The last branch installs callbacks for the PrivaRel screen. A mismatched pairing of
 * selector and payload fails with ClassCastException.
 */
package ixdeRix

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp
import app.kaktus.mobil.feature.data.model.ui.user.MyAccountUiData
import app.kaktus.mobil.network.rest.result.NetworkError
import app.resources.ResourceRefs
import privarel.PrivaRelViewModel
import errors.ErrorMessageMapper
import ui.error.UiError
import ui.error.ErrorType
import usage.LoadingStatus
import missingpayment.MissingPaymentViewModel
import myaccount.MyAccountViewModel
import myaccount.MyAccountViewState
import app.onboarding.consents.OnboardingConsentsViewModel
import profile.edit.ProfileEditViewModel
import datascreen.SwitchedSupplier
import text.TextBuilder
import datascreen.DataViewModel
import usecase.UseCaseExecutionScopeBuilder

/**
 * State reducers and callbacks for several screens; [selector] chooses which one runs.
 * Selector 0 returns the updated credit top-up state, the others return [Unit].
 */
class StateReducer2(
    @JvmField val selector: Int,
    @JvmField val payload: Any?,
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        return when (selector) {
            0 -> {
                val currentState = p1 as IxdeRixViewState
                val throwable = payload as Throwable
                // Only a NetworkError.HttpError is checked for codes 409 and 429; any other
                // throwable takes the generic mapping. A 409 sets the phone number conflict text
                // and no dialog. A 429 shows a generic dialog with the too-many-requests text. A
                // 500 shows whatever ErrorMessageMapper returns. In the last two cases
                // phoneNumberError is overwritten, so an earlier conflict message is removed.
                val isConflict = throwable is NetworkError.HttpError && throwable.code == 409
                val isTooManyRequests = throwable is NetworkError.HttpError && throwable.code == 429
                // Every outcome clears isTopUpCreditLoading, which StateUpdateAction selector 0
                // sets.
                currentState.copy(
                    phoneNumberError = if (isConflict) TextBuilder.resource(ResourceRefs.phoneNumberConflictError) else TextBuilder.text(""),
                    errorDialog = if (isConflict) null
                    else if (isTooManyRequests) UiError(TextBuilder.resource(ResourceRefs.tooManyRequestsError), null, ErrorType.GENERIC)
                    else ErrorMessageMapper.map(throwable),
                    isTopUpCreditLoading = false,
                )
            }
            1 -> {
                val coordinates = p1 as LayoutCoordinates
                @Suppress("UNCHECKED_CAST")
                val state = payload as MutableState<Dp>
                // The pixel width is wrapped as Dp with no density conversion, so a layout 320
                // pixels wide stores Dp(320f).
                state.value = Dp(coordinates.size.width.toFloat())
                Unit
            }
            2 -> {
                val throwable = p1 as Throwable
                val viewModel = payload as MissingPaymentViewModel
                val state = viewModel.state
                val currentState = state.value
                state.value = currentState.copy(
                    requestLoadingStatus = LoadingStatus.IDLE,
                    errorLayout = ErrorMessageMapper.map(throwable),
                )
                Unit
            }
            3 -> {
                val throwable = p1 as Throwable
                val viewModel = payload as DataViewModel
                // onError runs first and the state is read after it, so any state change that
                // onError makes is kept in the copy below.
                viewModel.onError(throwable)
                val state = viewModel.state
                val currentState = state.value
                state.value = currentState.copy(
                    errorLayout = ErrorMessageMapper.map(throwable),
                )
                Unit
            }
            4 -> {
                val user = p1 as MyAccountUiData
                val viewModel = payload as MyAccountViewModel
                // The state is built from scratch rather than copied, so no value from the
                // previous state carries over.
                viewModel.state.value = MyAccountViewState(LoadingStatus.IDLE, null, user)
                Unit
            }
            5 -> {
                val throwable = p1 as Throwable
                val viewModel = payload as OnboardingConsentsViewModel
                // ViewModelCallbacks selector 4 installs this as the error callback. It only logs
                // and leaves the consents state unchanged.
                viewModel.logger.e(throwable) { "Observe data error: " }
                Unit
            }
            6 -> {
                p1 as Unit
                val viewModel = payload as ProfileEditViewModel
                val state = viewModel.state
                val currentState = state.value
                // ViewModelCallbacks selector 6 installs this as onNext. It clears requestError
                // together with the request loading status.
                state.value = currentState.copy(
                    requestLoadingStatus = LoadingStatus.IDLE,
                    requestError = null,
                )
                Unit
            }
            else -> {
                val builder = p1 as UseCaseExecutionScopeBuilder<*>
                val viewModel = payload as PrivaRelViewModel
                builder.onStart = SwitchedSupplier(3, viewModel)
                builder.onNext = StateActions(5, viewModel)
                builder.onError = ResultActions(6, viewModel)
                Unit
            }
        }
    }
}
