/*
 * Lets the shared callbacks reach other screens' state and actions under the names they call. Most
 * members only rename: a state property returns the view model's own mutable flow, so a write
 * through it updates that screen, and each copy overload maps its parameters onto the real fields.
 * Where two overloads share a receiver, a parameter without a default decides which one a call
 * reaches by naming it. Some overloads accept a value and drop it, and RoamingViewModel.onError is
 * the one member with steps of its own.
 */
package ixdeRix

import ui.error.UiError
import ui.missingpayment.CalmeFenViewState
import usage.LoadingStatus

/*
 * The shared callbacks call other screens' state fields and callbacks by the names below.
 */

/** The missing payment method screen's load error: [status] is its loading, [errorMessage] its error. */
internal fun CalmeFenViewState.copy(
    status: LoadingStatus = loadingStatus,
    errorMessage: UiError? = errorLayout,
): CalmeFenViewState = copy(loadingStatus = status, errorLayout = errorMessage)

/** The missing payment method screen's load error callback (selector 1). */
internal typealias CompletionActions = IxdeRixLambda

/** The biometric setup ends on the dashboard whether or not biometrics were enabled. */
internal fun app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator.finishWithBiometrics() = clearFullScreenOverlay()

/**
 * Clears the overlay just as finishWithBiometrics does, so whether biometrics were enabled does
 * not change where the setup ends.
 */
internal fun app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator.finishWithoutBiometrics() = clearFullScreenOverlay()

/** The biometric setup is done: its screen closes to the dashboard. */
internal fun privarel.PrivaRelViewModel.onCompleted() = navigator.finishWithBiometrics()

/** The settings event with the flag the biometric setup callbacks pass. */
internal fun NavigateToSettingsEvent(isMsisdnChanged: Boolean) =
    privarel.NavigateToSettingsEvent(isBiometricHWSupported = isMsisdnChanged)

/** The biometric setup's state: [error] is its error layout, [biometricState] its security status. */
internal fun privarel.PrivaRelViewState.copy(
    loadingStatus: LoadingStatus = this.loadingStatus,
    error: UiError?,
): privarel.PrivaRelViewState = copy(loadingStatus = loadingStatus, errorLayout = error)

/**
 * Differs from the overload above only in its required parameter: naming biometricState sets
 * securityStatus, naming error sets errorLayout, and each keeps the other field.
 */
internal fun privarel.PrivaRelViewState.copy(
    loadingStatus: LoadingStatus = this.loadingStatus,
    biometricState: biometric.BiometricState,
): privarel.PrivaRelViewState = copy(loadingStatus = loadingStatus, securityStatus = biometricState)

/** The data screen's state under the names its load and purchase callbacks use. */
internal val datascreen.DataViewModel.state get() = uiState

/**
 * Hands the failure unchanged to the data view model's handleError.
 */
internal fun datascreen.DataViewModel.onError(error: Throwable) = handleError(error)

/**
 * Every parameter defaults to the current field, so copy(error = e) keeps the loading status and
 * the loaded data.
 */
internal fun datascreen.DataUiState.copy(
    loadingStatus: LoadingStatus = contentLoadingStatus,
    error: UiError? = errorLayout,
    data: app.kaktus.mobil.feature.data.model.ui.packages.DataUIData = contentData,
): datascreen.DataUiState = copy(contentLoadingStatus = loadingStatus, errorLayout = error, contentData = data)

/**
 * actionLoadingStatus has no default, so naming it reaches this overload; it sets
 * purchaseButtonState and leaves contentLoadingStatus as it is.
 */
internal fun datascreen.DataUiState.copy(
    errorLayout: UiError? = this.errorLayout,
    actionLoadingStatus: LoadingStatus,
): datascreen.DataUiState = copy(errorLayout = errorLayout, purchaseButtonState = actionLoadingStatus)

/**
 * The online payment screen's state: [isLoading] is the e-mail save button's loading,
 * [isActionInProgress] the one-click payment switch's.
 */
internal val jalrilix.presentation.JalriLixViewModel.state get() = mutableViewState

/**
 * The same flow as state above; both names give the writable flow.
 */
internal val jalrilix.presentation.JalriLixViewModel.uiState get() = mutableViewState

/**
 * isLoading has no default and selects this overload; only the email save button's loading
 * changes, and the switch's is kept.
 */
internal fun cyrofen.JalriLixViewState.copy(
    errorDialog: UiError? = this.errorDialog,
    isLoading: Boolean,
): cyrofen.JalriLixViewState = copy(errorDialog = errorDialog, isEmailSaveButtonLoading = isLoading)

// Typed Boolean? only so that its signature differs from the one above.
internal fun cyrofen.JalriLixViewState.copy(
    errorDialog: UiError? = this.errorDialog,
    isActionInProgress: Boolean?,
): cyrofen.JalriLixViewState = copy(errorDialog = errorDialog, isOneClickPaymentSwitchLoading = isActionInProgress == true)

/** The profile form's state under the names its load and save callbacks use. */
internal val profile.edit.ProfileEditViewModel.uiState get() = state

/**
 * The current text of a profile form input.
 */
internal val profile.UiInputState.completeText: String get() = text

/** The save request's error is shown as the form's error dialog. */
internal fun profile.edit.ProfileEditViewState.copy(
    requestLoadingStatus: LoadingStatus = this.requestLoadingStatus,
    requestError: UiError?,
): profile.edit.ProfileEditViewState = copy(requestLoadingStatus = requestLoadingStatus, errorDialog = requestError)

/** The voice packages screen's state under the names its load callback uses. */
internal val app.voice.VoiceViewModel.uiState get() = state

/**
 * Defaults follow the current fields, so a callback passing only loadingStatus keeps the loaded
 * voice data and any error.
 */
internal fun app.voice.VoiceViewState.copy(
    loadingStatus: LoadingStatus = contentLoadingStatus,
    error: UiError? = errorLayout,
    data: app.kaktus.mobil.feature.data.model.ui.packages.VoiceUIData = contentData,
): app.voice.VoiceViewState = copy(contentLoadingStatus = loadingStatus, errorLayout = error, contentData = data)

/**
 * The payment card screen's state under the names its callbacks use: its content is loading while
 * no product is set, so [contentLoadingStatus] follows [selectedProduct]; [errorLayout] and
 * [dialog] are the payment error.
 */
internal fun app.lordalin.LordaLinState.copy(
    contentLoadingStatus: LoadingStatus,
    selectedProduct: app.kaktus.mobil.feature.data.model.ui.product.ProductUI?,
): app.lordalin.LordaLinState = copy(product = selectedProduct)

/**
 * contentLoadingStatus is accepted and dropped: only paymentError is written, so the product and
 * the processing flag are kept.
 */
internal fun app.lordalin.LordaLinState.copy(
    contentLoadingStatus: LoadingStatus,
    errorLayout: UiError?,
): app.lordalin.LordaLinState = copy(paymentError = errorLayout)

/**
 * All three default to the current fields, so copy(isLoading = false) ends processing and keeps
 * any message and payment error.
 */
internal fun app.lordalin.LordaLinState.copy(
    isLoading: Boolean = isProcessing,
    errorMessage: text.TextResource? = this.errorMessage,
    dialog: UiError? = paymentError,
): app.lordalin.LordaLinState = copy(isProcessing = isLoading, errorMessage = errorMessage, paymentError = dialog)

/** The onboarding consents' state and the flow of the user's consents, under the callbacks' names. */
internal val app.onboarding.consents.OnboardingConsentsViewModel.consentsState get() = state

/**
 * The flow of consents the callbacks collect is the view model's repository itself.
 */
internal val app.onboarding.consents.OnboardingConsentsViewModel.consentsUseCase get() = repository

/** Wires the consents flow (selector 4): the consents into the state, an error into the log. */
internal typealias OnboardingConsentsLambda = ViewModelCallbacks

/** The roaming screen's state, [errorDialog] being its error. */
internal val app.kaktus.mobil.feature.ui.roaming.RoamingViewModel.state get() = stateFlow

/**
 * errorDialog has no default, so naming it reaches this overload, which writes the state's error
 * field.
 */
internal fun roamingui.RoamingState.copy(
    loadingStatus: LoadingStatus = this.loadingStatus,
    errorDialog: UiError?,
): roamingui.RoamingState = copy(loadingStatus = loadingStatus, error = errorDialog)

/** A roaming change failed: it is logged, loading ends and the error is shown. */
internal fun app.kaktus.mobil.feature.ui.roaming.RoamingViewModel.onError(error: Throwable) {
    // handleError runs first; the assignment below then reads the state afresh and overwrites
    // loadingStatus and error, whatever handleError left in them.
    handleError(error)
    // Goes through the overload above: the mapped UiError lands in error, loading becomes IDLE,
    // and every other field is kept.
    stateFlow.value = stateFlow.value.copy(loadingStatus = LoadingStatus.IDLE, error = errors.ErrorMessageMapper.map(error))
}

/** The data screen keeps no bonus list: of a loaded bonus list only the end of loading is kept. */
internal fun datascreen.DataUiState.copy(
    loadingStatus: LoadingStatus,
    bonuses: domain.bonus.MoreAboutJalroRioList,
): datascreen.DataUiState = copy(contentLoadingStatus = loadingStatus)

/** Moves the signed-in navigation on from an open overlay to the tabs. */
internal fun app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator.navigate() = navigateNext()
