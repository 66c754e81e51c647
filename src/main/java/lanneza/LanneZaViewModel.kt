/*
 * Holds the credit send screen's state in a MutableStateFlow that every UI handler and use-case
 * callback rewrites by copy. On creation it loads data and starts a phone number lookup that
 * reruns whenever the entered number changes. Refresh, dismiss and confirm reload the data, with
 * or without forced sync. onSubmit validates a snapshot of the state, shows every failing check at
 * once and only then starts the send use case. The contact permission handlers set
 * hasContactPermissions and may route to the permission screen.
 */
package lanneza

import credit.CreditAmount
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import sendcredit.GetLanneZaDataCase
import sendcredit.GetLanneZaDataFlowCase
import quavomex.SendCreditCase
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.contactpermission.ContactPermissionArgs
import app.kaktus.mobil.feature.util.ImmutableListFactory
import formatting.formatAmount
import validation.PhoneValidator
import text.TextBuilder
import app.resources.ResourceRefs
import app.widgetconfig.BranchLambda
import app.widgetconfig.RethrowingLambda
import app.widgetconfig.StateReducer
import dashboard.di.ScreenTracker
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import fenvemex.FenveMexUseCase
import resources.formatStringResource
import ui.arch.update
import ui.arch.SharedViewModel
import ui.error.UiError
import ui.error.ErrorType

class LanneZaViewModel(
    private val navigator: ScreenTracker,
    private val loadUseCase: GetLanneZaDataCase,
    val submitUseCase: GetLanneZaDataFlowCase,
    private val lanneZaUseCase: SendCreditCase,
    private val validator: PhoneValidator,
    private val signedInRouter: SignedInNavigator,
    private val phoneUseCase: FenveMexUseCase
) : SharedViewModel<LanneZaViewState, ScreenComponentBase>(), ScreenView, LanneZaRouting {

    /**
     * These limits are read in onSubmit: minAmount and maxAmount drive the amount field error, and
     * maxBalance drives the top-level balance message.
     */
    var minAmount = 0.0
    var maxAmount = 0.0
    var maxBalance = 0.0


    val stateFlow = MutableStateFlow(LanneZaViewState())

    private val tag6 = "IxdeRixViewModel"

    init {
        loadData(false)
        // Looks up the entered number whenever it changes
        scope.launch {
            // A StateFlow emits its current value when collected, so the lookup also runs once for
            // the initial number. distinctUntilChanged stops edits to other fields from repeating
            // it.
            stateFlow
                .map { it.phoneNumber }
                .distinctUntilChanged()
                .collect { startStateFlow(phoneUseCase, FenveMexUseCase.Args(stateFlow.value.phoneNumber), BranchLambda(2, this@LanneZaViewModel)) }
        }
    }

    /**
     * Closing a dialog clears both the error dialog and the roaming warning that onStart adds.
     */
    override fun onClose() {
        stateFlow.value = stateFlow.value.copy(
            error = null,
            roamingWarning = null
        )
    }

    override fun onRefresh() {
        loadData(true)
    }


    override fun getLogTag(): String { return tag6 }

    /**
     * Picking an amount clears an earlier amount error by setting empty text, the same no-error
     * value onSubmit resets to.
     */
    override fun onItemClick(amount: CreditAmount) {
        stateFlow.value = stateFlow.value.copy(
            selectedAmount = amount,
            amountError = TextBuilder.text("")
        )
    }


    override fun onSubmit() {
        // The snapshot is what gets validated and sent, while messages go to the live state on top
        // of the cleared fields, so the errors of several checks accumulate.
        val stateSnapshot = stateFlow.value
        stateFlow.value = stateFlow.value.copy(
            amountError = TextBuilder.text(""),
            phoneError = TextBuilder.text(""),
            topLevelError = null
        )

        var valid = true
        val amount = stateSnapshot.selectedAmount
        val number = stateSnapshot.phoneNumber

        val isValidNumber = validator.isValid(number)
        val hasNumberInput = number.isNotBlank()
        // Both phone checks write phoneError. A blank number fails both, and the empty-number
        // message wins because it is written last.
        if (!isValidNumber) {
            stateFlow.value = stateFlow.value.copy(
                phoneError = TextBuilder.resource(ResourceRefs.invalidPhoneNumberError)
            )
            valid = false
        }

        if (!hasNumberInput) {
            stateFlow.value = stateFlow.value.copy(
                phoneError = TextBuilder.resource(ResourceRefs.emptyPhoneNumberError)
            )
            valid = false
        }

        val currentUserNumber = stateSnapshot.currentUserPhoneNumber
        // A blank own number never matches, so this check is skipped until the user's own number
        // has been loaded.
        if(currentUserNumber.isNotBlank() && currentUserNumber == number) {

            stateFlow.value = stateFlow.value.copy(
                error = UiError(
                    title = TextBuilder.resource(ResourceRefs.ownPhoneNumberErrorTitle),
                    message = TextBuilder.resource(ResourceRefs.ownPhoneNumberErrorMessage),
                    type = ErrorType.GENERIC
                )
            )

            valid = false
        }

        if (amount is CreditAmount.Custom && !amount.isParsable) {
            stateFlow.value = stateFlow.value.copy(
                amountError = TextBuilder.resource(ResourceRefs.invalidAmountError)
            )
            valid = false
        }

        // The amount checks also overwrite each other. With minAmount 5, maxAmount 100 and amount
        // 200, only the above-maximum message stays. maxBalance writes a separate field, so with
        // maxBalance 150 the balance message shows as well.
        if (amount.amount < minAmount) {
            stateFlow.value = stateFlow.value.copy(amountError = formatStringResource(ResourceRefs.amountBelowMinimumError, minAmount.formatAmount()))
            valid = false
        }

        if (amount.amount > maxAmount) {
            stateFlow.value = stateFlow.value.copy(amountError = formatStringResource(ResourceRefs.amountAboveMaximumError, maxAmount.formatAmount()))
            valid = false
        }

        if (amount.amount > maxBalance) {
            stateFlow.value = stateFlow.value.copy(
                topLevelError = PartiallyFormatedText(
                    text = TextBuilder.resource(ResourceRefs.insufficientBalanceText),
                    inserts = ImmutableListFactory.of(
                        TextBuilder.resource(ResourceRefs.insufficientBalanceHighlight)
                    )
                )
            )

            valid = false
        }

        // Every check runs before this point, so all failing fields are marked in one pass.
        if (!valid) return

        // The amount and number come from the validated snapshot, not from state edited since.
        val sendData = stateSnapshot.selectedAmount.amount
        val dialNumber = stateSnapshot.phoneNumber
        startStateFlow(lanneZaUseCase, SendCreditCase.Args(sendData, dialNumber), StateReducer(3, this))
    }

    /**
     * forceSync goes both into the use-case arguments and into the loading initializer. onRefresh
     * and onConfirm pass true, while init and onDismiss pass false.
     */
    fun loadData(forceSync: Boolean) {
        startStateFlow(loadUseCase, GetLanneZaDataCase.Args(forceSync), LoadingStateInitializer(this, forceSync))
    }

    override fun onBackPressed() {
        navigator.back()
    }

    override fun onDetailsClick() {
        sendUiEvent(TwoArgFunction)
    }

    override fun onDismiss() {
        loadData(false)
    }

    override fun onConfirm() {
        loadData(true)
    }
    
    override fun onBackClick() {
        // Acts only while the permission is still unknown; once it is set to false, later back
        // clicks do nothing here.
        if (stateFlow.value.hasContactPermissions == null) {
            stateFlow.value = stateFlow.value.copy(
                hasContactPermissions = false
            )
            signedInRouter.navigateToContactPermission(ContactPermissionArgs(navIdentifier = null))
        }
    }

    override fun onSettingsClick() {
        stateFlow.value = stateFlow.value.copy(
            hasContactPermissions = false
        )
    }

    override fun onPaymentClick() {
        stateFlow.value = stateFlow.value.copy(
            hasContactPermissions = true
        )
        // The lookup is started directly because the number has not changed, so the
        // distinctUntilChanged collector in init would not rerun it.
        startStateFlow(phoneUseCase, FenveMexUseCase.Args(stateFlow.value.phoneNumber), BranchLambda(2, this))
    }

    /**
     * Runs on every start, so the roaming warning is set again each time until onClose clears it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onStart() {
        // The cast is needed because StateInitLambda is typed Any? to Any?; branch 0 returns a
        // LanneZaViewState.
        stateFlow.update(StateInitLambda(this, 0) as (LanneZaViewState) -> LanneZaViewState)
    }

    override fun onUrlClick(phoneNumber: String) {
        stateFlow.update(RethrowingLambda(1, phoneNumber))
    }


}
