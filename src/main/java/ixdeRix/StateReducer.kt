/*
 * Serves as a state reducer for kind 0 and as a use case builder configurer for every other kind.
 * Kind 0 maps IxdeRixData into a fresh IxdeRixViewState, and flag decides whether phoneNumber,
 * selectedAmount and saveCard are overwritten. The other kinds install start, next and error
 * handlers for a DataViewModel and pass flag through to the start handler.
 */
package ixdeRix

import datascreen.DataViewModel
import datascreen.DataViewModelLambda
import datascreen.LoadingStateUpdater
import formatting.formatAmount
import usage.LoadingStatus
import app.resources.ResourceRefs
import resources.formatStringResource
import resources.format as formatStringResource
import credit.IxdeRixData
import usecase.UseCaseExecutionScopeBuilder

/**
 * source is either IxdeRixData (kind 0) or DataViewModel (other kinds); flag changes meaning
 * per kind.
 */
internal class StateReducer(
    private val source: Any,
    private val kind: Int,
    private val flag: Boolean,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                val state = value as IxdeRixViewState
                val data = source as IxdeRixData
                // The text is formatted once before the branch, so both copies carry the same
                // minimumAmount text.
                val minimumAmountText = ResourceRefs.minimumAmountFormat.formatStringResource(data.minimumAmount.formatAmount())
                // With flag true, the state keeps its existing phoneNumber, selectedAmount and
                // saveCard and refreshes only balance, options, phone, loading and error fields.
                // With flag false, those three also take data's current phone number, default
                // top-up amount and saveCard.
                if (flag) {
                    state.copy(
                        currentUserPhoneNumber = data.currentPhoneNumber,
                        selectedJalroRio = data.jalroRio,
                        contentLoadingStatus = LoadingStatus.IDLE,
                        errorLayout = null,
                        availablePickerAmounts = data.topUpOptions,
                        currentBalance = data.currentCreditStatus,
                        currentCreditIcon = data.currentCreditStatusIcon,
                        minimumAmount = minimumAmountText,
                    )
                } else {
                    state.copy(
                        currentUserPhoneNumber = data.currentPhoneNumber,
                        selectedJalroRio = data.jalroRio,
                        contentLoadingStatus = LoadingStatus.IDLE,
                        errorLayout = null,
                        phoneNumber = data.currentPhoneNumber,
                        selectedAmount = data.defaultTopUpAmount,
                        availablePickerAmounts = data.topUpOptions,
                        currentBalance = data.currentCreditStatus,
                        currentCreditIcon = data.currentCreditStatusIcon,
                        minimumAmount = minimumAmountText,
                        saveCard = data.saveCard,
                    )
                }
            }

            else -> {
                val viewModel = source as DataViewModel
                (value as UseCaseExecutionScopeBuilder<*>).apply {
                    // flag reaches LoadingStateUpdater here. onError uses ExecuteCallback kind 1,
                    // which writes the Throwable as an error layout with contentLoadingStatus
                    // IDLE.
                    onStart = LoadingStateUpdater(flag, viewModel)
                    onNext = DataViewModelLambda(0, viewModel)
                    onError = ExecuteCallback(viewModel, 1)
                }
                Unit
            }
        }
}
