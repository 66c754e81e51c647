/*
 * Gathers renames that let shared callbacks address many screens through one vocabulary. View
 * models are exposed as their own navigators, state flows appear under the names the callbacks
 * write, and copy overloads use parameter names that differ from each state's own fields. Each
 * copy overload forwards to the state's generated copy, so any field it does not name keeps its
 * value, and an overload is only picked when the caller uses its exact parameter names. Callers of
 * the unchecked-cast helpers must pass lists of ProductUI or UserConsent, because erasure lets a
 * wrong element type through until an element is read.
 */
package app.widgetconfig

import app.auth.config.LoginConfiguration
import app.belbera.BelbeRaViewModel
import app.belbera.BelbeRaViewState
import app.calromex.viewmodel.CalroMexActions
import app.calromex.viewmodel.CalroMexViewModel
import app.consent.UserConsent
import app.feature.login.LoginViewModel
import app.feature.login.LoginViewState
import app.kaktus.mobil.feature.data.model.ui.bellano.BellaNoUIData
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.deactivate.DeactivateUIData
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import app.kaktus.mobil.feature.data.model.ui.user.UserData
import app.kaktus.mobil.feature.data.model.ui.user.UserManagementUiData
import app.removeuser.RemoveUserUiLayout
import app.resources.ResourceRefs
import app.solnera.ui.SolneRaVerificationViewModel
import app.solnera.ui.SolneRaVerificationViewState
import app.topup.bonuspicker.BottomSheetJalroRioPickerUpdate
import app.topup.bonuspicker.BottomSheetJalroRioPickerViewModel
import co.touchlab.kermit.Logger
import consents.ConsentsViewModel
import consents.ConsentsViewState
import dashboard.personalisation.DashboardPersonalisationView
import dashboard.personalisation.DashboardPersonalisationViewModel
import flow.FlowUpdates
import formatting.formatAmount
import garrarex.OrderSummaryViewModel
import garrarex.OrderSummaryViewState
import ixbenix.DeactivateViewState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import lanneza.LanneZaViewState
import loginconsent.UserConsents
import menu.MenuViewModel
import menu.MenuViewState
import menu2.MenuUiData
import obvofen.ObvoFenState
import ordersummary.OrderSummaryUiData
import pin.ActionHandler
import resources.formatStringResource
import rootnavigation.NavigationHost
import text.TextResource
import text.TitleText
import ui.error.UiError
import usage.LoadingStatus
import usecase.FlowUseCase
import usecase.UseCaseExecutionScopeBuilder
import usermanagement3.UserManagementViewModel
import usermanagement3.UserManagementViewState
import userselection.GetUserManagementUiDataCase
import zenlaTia.BellaNoViewModel
import zenlaTia.ZenlaTiaViewState
import zenlavo.RemainingUnitsWarningUiData

// Names the shared callbacks of this package call other screens' parts by.

/** The personalisation screen's navigation, which is the screen's own way back. */
internal val DashboardPersonalisationViewModel.navigator: DashboardPersonalisationView get() = this

/** Leaves the personalisation screen. */
internal fun DashboardPersonalisationView.navigateBack() = goBack()

/** The contact name of the master user [msisdn], as the user list looks it up. */
internal fun GetUserManagementUiDataCase.getMasterUsers(msisdn: String): String? =
    contactLookup.lookupName(msisdn)

/** The logger's tag, under its getter's name. */
internal fun Logger.tag(): String = tag

/** The consent screen's way out, which is the screen's own back action. */
internal val CalroMexViewModel.navigator: CalroMexActions get() = this

/** Leaves the consent screen once the consents are posted. */
internal fun NavigationHost.Companion.finish(navigator: CalroMexActions) = navigator.navigateBack()

/**
 * Sets the sign-in state once its configuration has loaded: loginConfiguration is set and error
 * becomes errorLayout, so passing null clears an earlier error layout. isLoadingData keeps its
 * value, unlike the consents overload further down, which also sets the loading flag. Because the
 * parameter is named error rather than errorLayout, a caller must name error to get this overload
 * instead of the generated copy.
 */
internal fun LoginViewState.copy(loginConfiguration: LoginConfiguration?, error: UiError?): LoginViewState =
    copy(loginConfiguration = loginConfiguration, errorLayout = error)

/**
 * Order summary loading uses the same status and error pair as the ClickCallbacks overloads. E.g.
 * copy(contentLoadingStatus = LoadingStatus.LOADING, error = null) shows loading and clears any
 * earlier error layout, and the order data stays as it was.
 */
internal fun OrderSummaryViewState.copy(contentLoadingStatus: LoadingStatus, error: UiError?): OrderSummaryViewState =
    copy(contentLoadingStatus = contentLoadingStatus, errorLayout = error)

/**
 * Data, error layout and status are replaced in one new state object, so a collector never sees
 * new menu data with the old status. None of the three has a default, so a caller that only has an
 * error must still pass the menu data it wants kept.
 */
internal fun MenuViewState.copy(contentData: MenuUiData, error: UiError?, contentLoadingStatus: LoadingStatus): MenuViewState =
    copy(contentData = contentData, errorLayout = error, contentLoadingStatus = contentLoadingStatus)

/**
 * errorMessage is stored as errorLayout and contentData replaces the deactivation model. With
 * named arguments the parameter order does not matter, but a positional call must follow this
 * order: status, error, data.
 */
internal fun DeactivateViewState.copy(
    contentLoadingStatus: LoadingStatus,
    errorMessage: UiError?,
    contentData: DeactivateUIData,
): DeactivateViewState = copy(contentLoadingStatus = contentLoadingStatus, errorLayout = errorMessage, contentData = contentData)

/** The bonus picker's update for a loaded list, which holds the bonus products. */
@Suppress("UNCHECKED_CAST")
internal fun BottomSheetJalroRioPickerUpdate(viewModel: BottomSheetJalroRioPickerViewModel, items: ImmutableList<*>): BottomSheetJalroRioPickerUpdate =
    BottomSheetJalroRioPickerUpdate(viewModel, items as ImmutableList<ProductUI>)

/**
 * The send credit state after a failed send: [errorMessage] is shown in the error dialog,
 * [feeTextMessage] under the amount, and [dialogData] replaces the contact dialog.
 */
internal fun LanneZaViewState.copy(errorMessage: UiError?, feeTextMessage: TitleText, dialogData: Nothing?): LanneZaViewState =
    copy(errorDialog = errorMessage, customCreditAmountError = feeTextMessage, showContactNotObtainedErrorDialog = dialogData)

/** The send credit state for the receiver [receiverPhoneNumber], with the amount's message [feeTextMessage]. */
internal fun LanneZaViewState.copy(receiverPhoneNumber: String, feeTextMessage: TitleText): LanneZaViewState =
    copy(phoneNumber = receiverPhoneNumber, customCreditAmountError = feeTextMessage)

/**
 * Puts the sheet's state under the loading-state names: isLoading is a LoadingStatus stored as
 * status, and errorDialogData is stored as error. E.g. copy(isLoading = LoadingStatus.IDLE,
 * errorDialogData = null) stops loading and clears the stored error.
 */
internal fun ObvoFenState.copy(isLoading: LoadingStatus, errorDialogData: UiError?): ObvoFenState =
    copy(status = isLoading, error = errorDialogData)

/** The user list with [removeUserBsData] as its remove-user confirmation. */
internal fun UserManagementViewState.copy(removeUserBsData: RemoveUserUiLayout?): UserManagementViewState =
    copy(removeUserConfirmationLayout = removeUserBsData)

/** The remove-user layout, its message given as [body]. */
internal fun RemoveUserUiLayout(
    title: TitleText,
    body: PartiallyFormatedText,
    primaryButtonText: TitleText,
    secondaryButtonText: TextResource?,
    isPrimaryButtonLoading: Boolean,
    isMasterAccount: Boolean,
    userData: UserData,
): RemoveUserUiLayout =
    RemoveUserUiLayout(title, body, primaryButtonText, secondaryButtonText, isPrimaryButtonLoading, isMasterAccount, userData)

/** The code is entered in full: it is verified. */
internal fun ActionHandler.onDone() = onVerifyOtp()

/**
 * The send credit state with the transfer limits: the minimum is shown under the amount; the
 * maximum is only checked by the view model, which keeps it.
 */
@Suppress("UNUSED_PARAMETER")
internal fun LanneZaViewState.copy(minimumAmountLimit: Double, maximumAmountLimit: Double): LanneZaViewState =
    copy(minimumAmount = formatStringResource(ResourceRefs.minimumAmountLabel, minimumAmountLimit.formatAmount()))

/** The sign-in screen's logger, under the name the shared callbacks log by. */
internal val LoginViewModel.TAG: Logger get() = logger

/**
 * The sign-in state once the consents are loaded: [isLoading] is the data load, [errorMessage] the
 * error layout. The sign-in screen shows no consents, so [userConsents] is not kept.
 */
@Suppress("UNUSED_PARAMETER")
internal fun LoginViewState.copy(userConsents: UserConsents, isLoading: Boolean, errorMessage: UiError?): LoginViewState =
    copy(isLoadingData = isLoading, errorLayout = errorMessage)

/** The credit available for the order. */
internal val OrderSummaryUiData.creditTotalAmountRaw: Double? get() = availableCredit

/** The order summary's state, which the loaded order data updates. */
internal val OrderSummaryViewModel.orderData: MutableStateFlow<OrderSummaryViewState> get() = viewState

/** Updates [state] by [block]. */
internal fun <T> FlowUpdates.emit(state: MutableStateFlow<T>, block: T.() -> Any?) = update(state, block)

/** Whether biometric login is on. */
internal val settings.SettingsViewState.userSettings: Boolean get() = isBiometricEnabled

/** The consents screen's state. */
internal val ConsentsViewModel.mutableState: MutableStateFlow<ConsentsViewState> get() = state

/** The consents state showing [consents]. */
@Suppress("UNCHECKED_CAST")
internal fun ConsentsViewState.copy(consents: ImmutableList<*>): ConsentsViewState =
    copy(contentData = consents as ImmutableList<UserConsent>)

/** The code verification screen's state. */
internal val SolneRaVerificationViewModel.mutableState: MutableStateFlow<SolneRaVerificationViewState> get() = stateFlow

/** The verification state with [errorMessage] under the code field. */
internal fun SolneRaVerificationViewState.copy(errorMessage: TitleText?): SolneRaVerificationViewState =
    copy(formError = errorMessage)

/** The verification state with the submit's loading flag [isLoading]. */
internal fun SolneRaVerificationViewState.copy(isLoading: Boolean): SolneRaVerificationViewState =
    copy(isSubmitLoading = isLoading)

/** The verification state with [errorLayout] shown as the error dialog. */
internal fun SolneRaVerificationViewState.copy(errorLayout: UiError?): SolneRaVerificationViewState =
    copy(errorDialog = errorLayout)

/** The menu data flow. */
internal val MenuViewModel.menuUseCase get() = analytics

/** Follows [useCase], with the callbacks [block] sets. */
internal fun <T> MenuViewModel.execute(useCase: FlowUseCase<Unit, T>, block: UseCaseExecutionScopeBuilder<T>.() -> Any?) =
    startFlowNoArgs(useCase, block)

/** The user list screen's state. */
internal val UserManagementViewModel.mutableState get() = stateFlow

/** The user list state showing [userManagementUiData]. */
internal fun usermanagement3.UserManagementViewState.copy(
    contentLoadingStatus: LoadingStatus,
    errorLayout: UiError?,
    userManagementUiData: UserManagementUiData,
): usermanagement3.UserManagementViewState =
    copy(contentLoadingStatus = contentLoadingStatus, errorLayout = errorLayout, contentData = userManagementUiData)

/** Follows [useCase], with the callbacks [block] sets. */
internal fun <T> UserManagementViewModel.observe(useCase: FlowUseCase<Unit, T>, block: UseCaseExecutionScopeBuilder<T>.() -> Any?) =
    startFlowNoArgs(useCase, block)

/** The usage summary's state. */
internal val BellaNoViewModel.state: MutableStateFlow<ZenlaTiaViewState> get() = stateFlow

/** The usage summary state showing [bellaNoUiData]. */
internal fun ZenlaTiaViewState(isLoading: LoadingStatus, errorLayout: UiError?, bellaNoUiData: BellaNoUIData): ZenlaTiaViewState =
    ZenlaTiaViewState(loadingStatus = isLoading, errorLayout = errorLayout, contentData = bellaNoUiData)

/** The remaining units warning's state. */
internal val BelbeRaViewModel.uiState: MutableStateFlow<BelbeRaViewState> get() = state

/** The remaining units warning state showing [remainingUnitsWarningUiData]. */
internal fun BelbeRaViewState(isLoading: LoadingStatus, errorLayout: UiError?, remainingUnitsWarningUiData: RemainingUnitsWarningUiData): BelbeRaViewState =
    BelbeRaViewState(loadingStatus = isLoading, errorLayout = errorLayout, uiData = remainingUnitsWarningUiData)
