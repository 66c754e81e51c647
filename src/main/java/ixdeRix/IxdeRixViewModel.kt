/*
 * View model for a credit top-up screen that keeps an IxdeRixViewState in uiState and passes
 * use-case results to separate callback objects. On construction it loads data, records the
 * payment result when the args say a payment finished, and starts a collector that reruns the
 * FenveMex lookup whenever the phone number changes. User actions update uiState through update,
 * which applies a copy function to the current state. onSubmit validates the selected amount and
 * the phone number and starts the add-credit use case only if every check passes.
 */
package ixdeRix

import format.AmountFormatter
import app.ixderix.AddCreditCase
import app.ixderix.IxdeRixDataFlowCase
import app.ixderix.GetIxdeRixDataCase
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.contactpermission.ContactPermissionArgs
import app.kaktus.mobil.feature.ui.ixderix.IxdeRixArgs
import app.resources.R
import credit.CreditAmount
import dashboard.di.ScreenTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import fenvemex.FenveMexUseCase
import payment.PaymentScreenState as PaymentStatus
import ui.arch.update
import text.TextBuilder
import resources.formatStringResource
import ui.arch.SharedViewModel
import validation.PhoneNumberValidator

public class IxdeRixViewModel(
    args: IxdeRixArgs,
    val permissionNavigator: ScreenTracker,
    val loadUseCase: GetIxdeRixDataCase,
    val validateUseCase: IxdeRixDataFlowCase,
    val submitUseCase: AddCreditCase,
    val phoneNumberValidator: PhoneNumberValidator,
    val navigator: SignedInNavigator,
    val fetchUseCase: FenveMexUseCase,
) : SharedViewModel<IxdeRixViewState, ComponentBase>(), IxdeRixView, TabNavigator {

    val uiState = MutableStateFlow(IxdeRixViewState())

    /**
     * Both bounds are read by onSubmit. While both stay 0.0, any amount above zero fails the
     * maximum check.
     */
    var minAmount = 0.0
    var maxAmount = 0.0

    val TAG = "IxdeRixViewModel"

    init {
        // A finished payment makes the load flag true, just as a cancel does.
        load(init = args.paymentFinished)
        if (args.paymentFinished)
            update(uiState) {
                copy(paymentStatus = if (args.paymentSuccessful) PaymentStatus.SUCCESS else PaymentStatus.ERROR)
            }
        // A StateFlow gives a new collector its current value, so one lookup also runs at startup.
        // distinctUntilChanged skips state changes that leave the number the same.
        scope.launch {
            // Look the number up again whenever it changes
            uiState.map { it.phoneNumber }.distinctUntilChanged().collect {
                startStateFlow(
                    fetchUseCase,
                    FenveMexUseCase.Args(uiState.value.phoneNumber),
                    IxdeRixLookupLambda(0, this@IxdeRixViewModel)
                )
            }
        }
    }

    override fun onErrorShown() {
        update(uiState) { copy(errorMessage = null) }
    }

    override fun setSaveCard(saveCard: Boolean) {
        update(uiState) { copy(saveCard = saveCard) }
    }

    override fun onBack() {
        navigator.navigateBack()
    }

    override fun onCancel() {
        load(cancelLastOperation = true)
    }

    override fun onSubmit() {
        // The checks below read this snapshot, so the error resets that follow do not affect them.
        val state = uiState.value
        update(uiState) {
            copy(
                phoneNumberErrorTextBuilder = TextBuilder.fromString(""),
                customAmountErrorTextBuilder = TextBuilder.fromString(""),
            )
        }
        // Every check runs so that each field gets its own error
        var isValid = true
        val selectedAmount = state.selectCreditAmount
        if (selectedAmount is CreditAmount.Custom && !selectedAmount.isParsable) {
            update(uiState) { copy(customAmountErrorTextBuilder = TextBuilder.fromResource(R.string.str_enter_amount)) }
            isValid = false
        }
        // The minimum and maximum checks write the same error field as the parse check. A later
        // failing check replaces an earlier message.
        if (selectedAmount.amount < minAmount) {
            update(uiState) {
                copy(
                    customAmountErrorTextBuilder = formatStringResource(
                        R.string.str_ixderix_min_amount,
                        AmountFormatter.format(minAmount)
                    )
                )
            }
            isValid = false
        }
        if (selectedAmount.amount > maxAmount) {
            update(uiState) {
                copy(
                    customAmountErrorTextBuilder = formatStringResource(
                        R.string.str_ixderix_max_amount,
                        AmountFormatter.format(maxAmount)
                    )
                )
            }
            isValid = false
        }
        val phoneNumber = state.phoneNumber
        if (!phoneNumberValidator.isValid(phoneNumber)) {
            update(uiState) { copy(phoneNumberErrorTextBuilder = TextBuilder.fromResource(R.string.str_ixderix_error_invalid_phone)) }
            isValid = false
        }
        // This runs after the validator check, so a blank number always ends with the wrong-phone
        // message.
        if (phoneNumber.isBlank()) {
            update(uiState) { copy(phoneNumberErrorTextBuilder = TextBuilder.fromResource(R.string.str_ixderix_error_wrong_phone)) }
            isValid = false
        }
        if (!isValid) {
            return
        }
        val args = AddCreditCase.AddCreditCaseArgs(
            amount = state.selectCreditAmount.amount,
            phoneNumber = state.phoneNumber,
            saveCard = state.saveCard,
        )
        // This is reached only when every check above passed. The amount, number and save-card
        // flag come from the snapshot.
        startStateFlow(submitUseCase, args, IxdeRixSubmitLambda(this, 0))
    }


    fun load(cancelLastOperation: Boolean = false, init: Boolean = false) {
        // The flag is true if either cancelLastOperation or init is true, so dismiss passes false
        // unless a cancel is requested.
        val args = GetIxdeRixDataCase.GetIxdeRixDataCaseArgs(cancelLastOperation || init)
        // The load callback also gets cancelLastOperation, so it can treat a cancel reload
        // differently.
        startStateFlow(loadUseCase, args, IxdeRixLoadLambda(this, cancelLastOperation))
    }

    override fun onPaymentStatusShown() {
        // Resets the status after display so the result is not shown again.
        update(uiState) { copy(paymentStatus = PaymentStatus.NOT_PAID) }
    }

    override fun logTag(): String {
        return this.TAG
    }

    override fun onAmountSelected(amount: CreditAmount) {
        update(uiState) {
            copy(selectCreditAmount = amount, customAmountErrorTextBuilder = TextBuilder.fromString(""))
        }
    }

    override fun showDialog() {
        sendUiEvent(CreditInfoStore)
    }

    override fun dismiss() {
        load(init = false)
    }

    override fun requestContactPermission() {
        // Only acts while the permission state is unknown (null). Setting it to false before
        // navigating means a second call does not open the permission screen again.
        if (uiState.value.hasContactPermissions == null) {
            update(uiState) { copy(hasContactPermissions = false) }
            navigator.openContactPermission(ContactPermissionArgs(null))
        }
    }

    override fun onContactPermissionDenied() {
        update(uiState) { copy(hasContactPermissions = false) }
    }

    override fun onPermissionSettingsClick() {
        sendUiEvent(OpenAppSettings)
    }

    override fun onContactPermissionGranted() {
        update(uiState) {
            copy(hasContactPermissions = true)
        }
        // A grant does not change the number, so the collector would not fire. The lookup is
        // started here directly.
        startStateFlow(fetchUseCase, FenveMexUseCase.Args(uiState.value.phoneNumber), IxdeRixLookupLambda(0, this))
    }

    override fun updateState() {
        update(uiState, IxdeRixStateLambda(this, 0))
    }

    override fun onPhoneNumberChanged(phoneNumber: String) {
        // Selector 0 strips whitespace and keeps the last nine characters. The cast adapts the
        // generic (Any?) -> Any? type to the state-copy shape that update expects.
        @Suppress("UNCHECKED_CAST")
        update(uiState, IxdeRixLambda(0, phoneNumber) as IxdeRixViewState.() -> IxdeRixViewState)
    }
}
