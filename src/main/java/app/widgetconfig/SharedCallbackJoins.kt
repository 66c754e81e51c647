/*
 * Maps each screen's state and view model onto the field and function names that the shared
 * callback classes write through, as extension properties, copy overloads and small functions.
 * Each copy overload passes its own parameter names to the data class copy. A callback can
 * therefore pass loadingStatus or errorLayout and have the value land in contentLoadingStatus,
 * actionLoadingStatus or another field. These joins keep no state of their own.
 */
package app.widgetconfig

import H5.PersonalisationUiData
import app.calromex.viewmodel.CalroMexViewState
import app.dashboard.DashboardViewModel
import app.integration.RemoteConfigManager
import app.kaktus.mobil.feature.data.model.ui.dashboard.PersonalisationItem
import app.kaktus.mobil.feature.data.model.ui.notification.PushNotification
import app.kaktus.mobil.feature.data.model.ui.telmetec.TelmeTecUIData
import app.notifications.ViewState
import app.solnera.ui.SolneRaVerificationViewState
import biometric.BiometricState
import content.ContentState
import dashboard.SavePersonalisationCase
import dashboard.personalisation.DashboardPersonalisationViewModel
import dashboard.personalisation.DashboardPersonalisationViewState
import datascreen.DataUiState
import datascreen.DataViewModel
import garrelia.GarreLiaViewModel
import garrelia.GarreLiaViewState
import ixbenix.DeactivateViewState
import kotlin.coroutines.Continuation
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import lanneza.LanneZaViewState
import notifications.PushNotificationsViewModel
import obbetra.ObbeTraPagedData
import obbetra.ObbeTraViewState
import rootnavigation.NavigationHost
import settings.SettingsViewModel
import settings.SettingsViewState
import ui.error.UiError
import usage.LoadingStatus
import usecase.UseCaseExecutionScopeBuilder
import userselection.GetUserManagementUiDataFlowCase

// The screens' states under the field names the shared callbacks of this package write them by.

/** The charge log's pages, as the record toggle reads them. */
internal val ObbeTraViewState.obbeTra: ObbeTraPagedData get() = obbeTraPagedData

/**
 * A named-argument call such as copy(obbeTra = pages) reaches this overload because the data class
 * copy has no obbeTra parameter. The same holds for every overload here, and all other fields keep
 * their values.
 */
internal fun ObbeTraViewState.copy(obbeTra: ObbeTraPagedData): ObbeTraViewState = copy(obbeTraPagedData = obbeTra)

/** The handle of the next page. */
internal val ObbeTraPagedData.pageInfo: String? get() = nextPageHandle

/** Whether the personalisation offers the data roaming switch (see events.UiEventHandler). */
internal val PersonalisationUiData.isDefault: Boolean get() = isRoaming

/**
 * All three values must be passed. isDefault becomes showDataRoamingSwitch, so a load with
 * isDefault true sets the switch flag. errorLayout and the other fields keep their values.
 */
internal fun DashboardPersonalisationViewState.copy(
    loadingStatus: LoadingStatus,
    items: ImmutableList<PersonalisationItem>,
    isDefault: Boolean,
): DashboardPersonalisationViewState =
    copy(contentLoadingStatus = loadingStatus, personalisationItems = items, showDataRoamingSwitch = isDefault)

/**
 * Two-parameter form for load results and failures: only the loading status and the error change,
 * and passing null clears an earlier error.
 */
internal fun DashboardPersonalisationViewState.copy(loadingStatus: LoadingStatus, errorLayout: UiError?): DashboardPersonalisationViewState =
    copy(contentLoadingStatus = loadingStatus, errorLayout = errorLayout)

/** Saves the shown item order, as observeData does. */
internal fun DashboardPersonalisationViewModel.execute(
    useCase: SavePersonalisationCase,
    block: (UseCaseExecutionScopeBuilder<Unit>) -> Any?,
) = startStateFlow(useCase, SavePersonalisationCase.Args(stateFlow.value.personalisationItems), block)

/** The notification list. */
internal val PushNotificationsViewModel.stateFlow get() = state

/**
 * isLoading is true only for LOADING; IDLE, SUCCESS and FAILURE all give false. The cast of items
 * is unchecked for its element type, so a list of other elements fails only where an element is
 * read as a PushNotification.
 */
@Suppress("UNCHECKED_CAST")
internal fun ViewState.copy(loadingStatus: LoadingStatus, notifications: ContentState<*>): ViewState =
    copy(isLoading = loadingStatus == LoadingStatus.LOADING, items = notifications.items as List<PushNotification>)

/** The roaming limit deactivation screen. */
internal val GarreLiaViewModel.stateFlow get() = state

/**
 * limit defaults to the current limitUsage, so a call without it changes only the load status and
 * the error. A call passing a TelmeTecUIData limit, such as 50.0, replaces the stored limit. This
 * overload writes contentLoadingStatus, while the one taking roamingSpendingLimitSet writes
 * actionLoadingStatus.
 */
internal fun GarreLiaViewState.copy(loadingStatus: LoadingStatus, errorLayout: UiError?, limit: Double = limitUsage): GarreLiaViewState =
    copy(contentLoadingStatus = loadingStatus, errorLayout = errorLayout, limitUsage = limit)

/** The roaming limit's size. */
internal val TelmeTecUIData.limit: Double get() = limitUsage

/** The data usage screen. */
internal val DataViewModel.stateFlow get() = uiState

/**
 * Maps onto the data screen's contentLoadingStatus and errorLayout; all other DataUiState fields
 * keep their values.
 */
internal fun DataUiState.copy(loadingStatus: LoadingStatus, errorLayout: UiError?): DataUiState =
    copy(contentLoadingStatus = loadingStatus, errorLayout = errorLayout)

/** The settings screen. */
internal val SettingsViewModel.stateFlow get() = state

/**
 * The contact name for [msisdn], looked up as the user list's flow looks it up; DispatchLambda kind 7
 * blocks on it.
 */
@Suppress("UNUSED_PARAMETER")
internal fun MasterUsersFetch(
    useCase: GetUserManagementUiDataFlowCase,
    msisdn: String,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> String? = { useCase.getUserDetailsUseCase.lookupName(msisdn) }

/** The configuration last published by Remote Config. */
internal val RemoteConfigManager.remote get() = configState

/** A failed deactivation: the action stops loading and its error shows as a dialog. */
internal fun DeactivateViewState.copy(loadingStatus: LoadingStatus, errorMessage: UiError?): DeactivateViewState =
    copy(actionLoadingStatus = loadingStatus, errorDialog = errorMessage)

/** The stored consents on the consents screen: the app consent, the analysis consent, loading. */
internal fun CalroMexViewState.copy(
    loadingStatus: LoadingStatus,
    approveCalroMex: Boolean,
    approveTermAndCondition: Boolean,
    isLoading: Boolean,
): CalroMexViewState = copy(
    contentLoadingStatus = loadingStatus,
    isCalroMexChecked = approveCalroMex,
    isAnalyticsChecked = approveTermAndCondition,
    isContinueButtonLoading = isLoading,
)

/** The personalisation screen's state, its save running or not. */
internal val DashboardPersonalisationViewModel.mutableState get() = stateFlow

/**
 * Writes only isSaveLoading, so marking the save as running leaves contentLoadingStatus and the
 * item list untouched.
 */
internal fun DashboardPersonalisationViewState.copy(isLoading: Boolean): DashboardPersonalisationViewState =
    copy(isSaveLoading = isLoading)

/** Sends the data roaming switch value. */
internal val DashboardPersonalisationViewModel.loadUseCase get() = statusUseCase

/** A code read for the user fills the code field; the state keeps no missing flag, a missing code leaves the field empty. */
@Suppress("UNUSED_PARAMETER")
internal fun SolneRaVerificationViewState.copy(isCodeMissing: Boolean, code: String?): SolneRaVerificationViewState =
    copy(otp = code.orEmpty())

/** The dashboard's root navigation. */
internal val DashboardViewModel.navigation get() = navigationHost

/** Going back from the dashboard closes what is shown over it. */
internal fun NavigationHost.Companion.back(host: NavigationHost) = host.dismissOverlay()

/** A received charge log page; an earlier error is cleared with it. */
internal fun ObbeTraViewState.copy(pagedData: ObbeTraPagedData, errorMessage: UiError?): ObbeTraViewState =
    copy(obbeTraPagedData = pagedData, errorMessage = errorMessage)

/** The send credit success layout and the error dialog, dismissed together. */
internal fun LanneZaViewState.copy(showSendCreditSuccessState: Boolean, errorMessage: UiError?): LanneZaViewState =
    copy(showSendCreditSuccessState = showSendCreditSuccessState, errorDialog = errorMessage)

/** The roaming limit modal navigates through its own back action. */
internal val GarreLiaViewModel.navigator: GarreLiaViewModel get() = this

/**
 * navigator returns the model itself, so navigator.back() runs this same model's goBack.
 */
internal fun GarreLiaViewModel.back() = goBack()

/** A finished deactivation: the action stops loading and the limit shown becomes [roamingSpendingLimitSet]. */
internal fun GarreLiaViewState.copy(loadingStatus: LoadingStatus, roamingSpendingLimitSet: Double): GarreLiaViewState =
    copy(actionLoadingStatus = loadingStatus, limitUsage = roamingSpendingLimitSet)

/** A sign-in that leads to the dashboard shows the signed-in screens (see LoginViewModel.navigateTo). */
internal fun NavigationHost.onStop() = showSignedIn()

/** A sign-in that leads to the onboarding shows it. */
internal fun NavigationHost.finish() = showOnboarding()

/** The settings state after the biometric switch: the switch value, how the device is secured. */
internal fun SettingsViewState(isBiometricEnabled: Boolean, biometricState: BiometricState?): SettingsViewState =
    SettingsViewState(biometricStatus = biometricState, isBiometricEnabled = isBiometricEnabled)

/**
 * Reads the biometricStatus that FetchCreditContinuation writes, so code reading biometricState
 * gets the value stored there, or null when none has been set.
 */
internal val SettingsViewState.biometricState: BiometricState? get() = biometricStatus

/** The settings screen's first load: how the device is secured. */
internal val SettingsViewModel.initialValue get() = securityStateCase
