package datascreen

import app.lordalin.LordaLinState
import payment.PaymentStatus
import usecase.FlowUseCase
import usecase.UseCaseExecutionScopeBuilder

/** Collects the data screen's refresh flow; the same as [ui.arch.SharedViewModel.startFlowNoArgs]. */
internal fun <T> DataViewModel.executeFlow(
    useCase: FlowUseCase<Unit, T>,
    block: UseCaseExecutionScopeBuilder<T>.() -> Any?,
) = startFlowNoArgs(useCase, block)

/** Hides the payment card screen's error ([isErrorVisible] false clears it; true keeps it). */
internal fun LordaLinState.copy(isErrorVisible: Boolean): LordaLinState =
    if (isErrorVisible) this else copy(paymentError = null)

/** The payment card screen after a payment's outcome is known. */
internal fun LordaLinState.copy(status: PaymentStatus): LordaLinState = copy(transactionStatus = status)
