/*
 * Folds freshly loaded credit data into the previous view state. It stops loading, clears any
 * error, copies the phone number, amount options, status and details texts, and formats the
 * minimum amount into the update label. The two branches differ only in selectedAmount.
 */
package lanneza

import credit.LanneZaData
import usage.LoadingStatus
import formatting.formatAmount
import app.resources.ResourceRefs
import resources.formatStringResource

class ExchangeRateUpdateLambda(
    private val showRefreshButton: Boolean,
    private val exchangeRateInfo: LanneZaData
) : (LanneZaViewState)->LanneZaViewState {
    override fun invoke(prev: LanneZaViewState): LanneZaViewState {
        // Without the refresh button, the selection is reset to the default transfer amount. On a
        // refresh the user's current choice is kept, because the second copy leaves selectedAmount
        // untouched.
        if (!showRefreshButton) {
            return prev.copy(
                currentUserPhoneNumber = exchangeRateInfo.currentPhoneNumber,
                loadingStatus = LoadingStatus.IDLE,
                errorState = null,
                selectedAmount = exchangeRateInfo.defaultTransferAmount,
                availableAmounts = exchangeRateInfo.transferOptions,
                creditStatusText = exchangeRateInfo.currentCreditStatus,
                detailsText = exchangeRateInfo.details,
                updateLabel = formatStringResource(
                    ResourceRefs.minimumAmountLabel,
                    exchangeRateInfo.minimumAmount.formatAmount()
                )
            )
        }

        return prev.copy(
            currentUserPhoneNumber = exchangeRateInfo.currentPhoneNumber,
            loadingStatus = LoadingStatus.IDLE,
            errorState = null,
            availableAmounts = exchangeRateInfo.transferOptions,
            creditStatusText = exchangeRateInfo.currentCreditStatus,
            detailsText = exchangeRateInfo.details,
            updateLabel = formatStringResource(ResourceRefs.minimumAmountLabel, exchangeRateInfo.minimumAmount.formatAmount())
        )
    }
}
