/*
 * Keeps the state of the screen that edits one favorite number and turns user actions into state
 * changes, navigation and a save. Saved numbers come from a data flow, and each change of the
 * entered number starts a name lookup. onBack checks the number before saving it in place of the
 * original.
 */
package zenrelio

import app.kaktus.mobil.feature.ui.brasalor.BrasaLorArgs
import ui.arch.SharedViewModel
import formatting.ProductTextFormatter
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import fenvemex.FenveMexUseCase
import app.resources.ResourceRefs
import ui.arch.update
import tariff.TariffRouter
import domain.tariff.GetZenlaVoDataFlowCase
import domain.tariff.SetFavoriteNumberCase
import text.TextBuilder
import validation.PhoneNumberValidator

internal class BrasaLorViewModel(
    private val router: TariffRouter,
    private val args: BrasaLorArgs,
    private val phoneNumberInteractor: SetFavoriteNumberCase,
    private val phoneNumberValidator: PhoneNumberValidator,
    getZenlaVoDataFlowCase: GetZenlaVoDataFlowCase,
    private val stringProvider: ProductTextFormatter,
    internal val saveUseCase: FenveMexUseCase,
) : SharedViewModel<BrasaLorViewState, UiEvent>(), ScreenActions {
    /**
     * This is the single state holder. It is internal so FavoriteNumberFlowCollector can read it
     * and update it directly.
     */
    internal val uiState = MutableStateFlow(BrasaLorViewState())
    override val tag = "ZenlaVoFavoriteNumbersViewModel"

    init {
        // Both fields start at the passed number, and originalPhoneNumber is later sent as
        // oldNumber when saving.
        uiState.value = uiState.value.copy(originalPhoneNumber = args.phoneNumber, phoneNumber = args.phoneNumber)
        // Each emission replaces the list with the numbers' msisdns, which onBack uses to reject a
        // duplicate.
        startFlowNoArgs(getZenlaVoDataFlowCase) { data ->
            uiState.update { copy(existingPhoneNumbers = data.favoriteNumbers.map { it.msisdn }.toImmutableList()) }
        }
        // The flow is mapped to the phone number and repeats are dropped. Edits to other fields,
        // such as the loading flag or the looked-up name, start no new lookup; only a changed
        // number does.
        scope.launch {
            MappedPhoneNumberFlow(uiState)
                .distinctUntilChanged()
                .collect(FavoriteNumberFlowCollector(this@BrasaLorViewModel))
        }
    }

    override fun getLogTag(): String {
        return tag
    }

    override fun onRetry() {
        router.popToRoot()
    }

    override fun onConfirm() {
        router.popToRoot()
    }

    override fun onDismiss() {
        uiState.value = uiState.value.copy(showErrorLayout = false)
    }

    override fun onBack() {
        // Every check runs, and a later failing check overwrites an earlier error. A number that
        // fails the format check and is also already saved shows the already-exists message.
        var isValid = true

        if (!phoneNumberValidator.isValid(phoneNumber = uiState.value.phoneNumber)) {
            uiState.value = uiState.value.copy(
                phoneNumberError = TextBuilder.resource(ResourceRefs.ERROR_INVALID_FORMAT)
            )
            isValid = false
        }

        if (uiState.value.phoneNumber.isBlank()) {
            uiState.value = uiState.value.copy(
                phoneNumberError = TextBuilder.resource(ResourceRefs.ERROR_BLANK_NUMBER)
            )
            isValid = false
        }

        if (uiState.value.phoneNumber in uiState.value.existingPhoneNumbers) {
            uiState.value = uiState.value.copy(
                phoneNumberError = TextBuilder.resource(ResourceRefs.ERROR_ALREADY_EXISTS_NUMBER)
            )
            isValid = false
        }

        // Any failure stops here without saving, and the error stays in state.
        if (!isValid) return

        // Saves the entered number in place of the original. Either outcome clears the loading
        // flag set by onSubmit.
        startStateFlow(
            phoneNumberInteractor,
            SetFavoriteNumberCase.Args(
                oldNumber = uiState.value.originalPhoneNumber,
                newNumber = uiState.value.phoneNumber
            )
        ) {
            onNext = { uiState.update { copy(isSaveButtonLoading = false, showSuccessLayout = true) } }
            // A refused or failed order shows the error layout instead of ending the app.
            onError = { uiState.update { copy(isSaveButtonLoading = false, showErrorLayout = true) } }
        }
    }

    override fun onSubmit() {
        uiState.update {
            copy(isSaveButtonLoading = true)
        }
    }

    override fun onTextChanged(phoneNumber: String) {
        uiState.update {
            copy(phoneNumber = phoneNumber)
        }
    }

    override fun onClear() {
        uiState.value = uiState.value.copy(errorDialog = null)
    }

    override fun onReload() {
        sendUiEvent(LaunchPhoneNumberPickUpEvent)
    }
}
