/*
 * Runs one of six behaviours, chosen by the integer selector, casting the argument and the
 * captured receiver to the types that branch needs. Selector 0 returns a copied view state holding
 * a cleaned phone number. Selectors 1 to 4 act on a view model, job or use-case builder and return
 * Unit. Any other selector closes the receiver if it is not null. A selector paired with the wrong
 * receiver or argument type fails with ClassCastException.
 */
package ixdeRix

import app.onboarding.consents.OnboardingConsentsViewModel
import erroraction.ErrorAction
import errors.ErrorMessageMapper
import usage.LoadingStatus
import garviria.MasterMsisdnOrUpdateRequest
import elnolix.TelmeTecViewModel
import app.ui.screens.LoadingAction
import ui.arch.update
import ui.arch.updateState
import successaction.SuccessAction
import text.TextBuilder
import ui.missingpayment.MissingPaymentViewModel
import usecase.UseCaseExecutionScopeBuilder
import java.io.Closeable
import kotlinx.coroutines.Job

// Callback shared by several screens; [selector] picks the behaviour and [receiver] holds the captured value.
class IxdeRixLambda(
    val selector: Int,
    val receiver: Any?,
) : (Any?) -> Any? {
    override fun invoke(
        p1: Any?
    ): Any {
        when (selector) {
            0 -> {
                val state = p1 as IxdeRixViewState
                // Whitespace characters are dropped before the value is stored.
                val phoneNumber = (receiver as String).filterNot { it.isWhitespace() }
                // After whitespace is removed, only the last nine characters are kept: "+48 123
                // 456 789" becomes "+48123456789" and then "123456789". Any earlier phone-number
                // error is cleared.
                return state.copy(
                    phoneNumber = phoneNumber.takeLast(9),
                    phoneNumberErrorTextBuilder = TextBuilder.fromString(""),
                )
            }
            1 -> {
                val error = p1 as Throwable
                val vm = receiver as MissingPaymentViewModel
                update(vm.state) {
                    copy(status = LoadingStatus.IDLE, errorMessage = ErrorMessageMapper.map(error))
                }
                return Unit
            }
            2 -> {
                val list = p1 as List<*>
                val vm = receiver as OnboardingConsentsViewModel
                // The consents state is written before the consents use case starts.
                updateState(vm.consentsState, MasterMsisdnOrUpdateRequest(1, list, vm))
                vm.startFlowNoArgs(vm.consentsUseCase, OnboardingConsentsLambda(vm, 4))
                return Unit
            }
            3 -> {
                (receiver as Job).cancel(null)
                return Unit
            }
            4 -> {
                val builder = p1 as UseCaseExecutionScopeBuilder<*>
                val vm = receiver as TelmeTecViewModel
                // Only the handlers are assigned here; the builder runs them later for start, each
                // result and failure.
                builder.onStart = LoadingAction(2, vm)
                builder.onNext = SuccessAction(vm, 3)
                builder.onError = ErrorAction(4, vm)
                return Unit
            }
            else -> {
                (receiver as Closeable?)?.close()
                return Unit
            }
        }
    }

}
