package lanneza

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.ui.contactpermission.ContactPermissionArgs
import app.roaming.result.RoamingResult
import credit.CreditAmount
import credit.CreditIcon
import credit.LanneZaData
import dashboard.di.ScreenTracker
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import text.TextResource
import text.TitleText
import ui.error.UiError
import usage.LoadingStatus

/** The support page's load, as the shared callbacks call it: without a forced refresh for false. */
internal fun app.support.ConflictCheckOwner.invoke(refresh: Boolean) = loadPage(refresh)

/** Back from the send screen pops it off the dashboard tab's stack. */
internal fun ScreenTracker.back() = reset()

/** The state of the credit send screen, under the name its callbacks use. */
val LanneZaViewModel.state: MutableStateFlow<LanneZaViewState> get() = stateFlow

/**
 * [LanneZaViewState.copy] under the names the view model and its callbacks give the fields: the
 * error dialog ([error]), the error texts under the amount, the number and the picker, the load
 * status and error, the loaded amounts, balance, credit icon and minimum, and the warning shown
 * when no number could be read from the picked contact ([roamingWarning]).
 */
internal fun LanneZaViewState.copy(
    currentUserPhoneNumber: String = this.currentUserPhoneNumber,
    hasContactPermissions: Boolean? = this.hasContactPermissions,
    selectedAmount: CreditAmount = this.selectedAmount,
    error: UiError? = errorDialog,
    amountError: TitleText = customCreditAmountError,
    phoneError: TitleText = phoneNumberError,
    topLevelError: PartiallyFormatedText? = generalPickerError,
    loadingStatus: LoadingStatus = contentLoadingStatus,
    errorState: UiError? = errorLayout,
    availableAmounts: ImmutableList<CreditAmount.Picked> = availablePickerAmounts,
    creditStatusText: PartiallyFormatedText = currentBalance,
    detailsText: CreditIcon = currentCreditIcon,
    updateLabel: TitleText = minimumAmount,
    roamingWarning: RoamingResult? = showContactNotObtainedErrorDialog,
): LanneZaViewState = copy(
    currentUserPhoneNumber = currentUserPhoneNumber,
    hasContactPermissions = hasContactPermissions,
    selectedAmount = selectedAmount,
    errorDialog = error,
    customCreditAmountError = amountError,
    phoneNumberError = phoneError,
    generalPickerError = topLevelError,
    contentLoadingStatus = loadingStatus,
    errorLayout = errorState,
    availablePickerAmounts = availableAmounts,
    currentBalance = creditStatusText,
    currentCreditIcon = detailsText,
    minimumAmount = updateLabel,
    showContactNotObtainedErrorDialog = roamingWarning,
)

/** The icon shown next to the balance. */
internal val LanneZaData.details: CreditIcon get() = currentCreditIcon

/** A text with the parts of it that are highlighted. */
internal operator fun PartiallyFormatedText.Companion.invoke(
    text: TitleText,
    inserts: ImmutableList<TitleText>,
): PartiallyFormatedText = PartiallyFormatedText(completeText = text, formattedParts = inserts)

/** The permission screen opened from the send screen reports nothing back. */
internal operator fun ContactPermissionArgs.Companion.invoke(navIdentifier: MutableStateFlow<Unit?>?): ContactPermissionArgs =
    ContactPermissionArgs(resultFlow = navIdentifier)

/**
 * The warning that no number could be read from the picked contact; dismissing it counts as the
 * negative button.
 */
internal fun createWarning(
    warningTitle: TextResource,
    warningMessage: TextResource,
    onButtonClick: () -> Any,
    onDismiss: () -> Any,
    positiveButtonText: TextResource,
    negativeButtonText: TextResource,
): RoamingResult = app.roaming.result.createWarning(
    title = warningTitle,
    message = warningMessage,
    onPrimary = { onButtonClick() },
    onSecondary = { onDismiss() },
    primaryLabel = positiveButtonText,
    secondaryLabel = negativeButtonText,
)

/** Applies a shared callback that returns the new state untyped. */
internal fun <T> MutableStateFlow<T>.update(reducer: (Any?) -> Any?) = ui.arch.updateState(this, reducer)

/** The deactivation screen's state, under the name the shared callbacks use. */
internal val app.kaktus.mobil.feature.ui.deactivate.DeactivateViewModel.state: MutableStateFlow<ixbenix.DeactivateViewState>
    get() = stateFlow

/** A failed load of the deactivation screen: the load status and the error that replaces the content. */
internal fun ixbenix.DeactivateViewState.copy(loadingStatus: LoadingStatus, errorState: UiError?): ixbenix.DeactivateViewState =
    copy(contentLoadingStatus = loadingStatus, errorLayout = errorState)
