/*
 * Maps the tariff settings screen's names onto PaymentState, ZenlaVoUiData and PaymentViewModel.
 * Every member is a plain forward except status, which turns the card availability into the
 * screen's TariffStatus.
 */
package app.favorites.ui

import app.payment.PaymentState
import app.payment.PaymentViewModel
import app.tariff.TariffStatus
import ui.error.UiError
import usage.LoadingStatus
import zenlavo.FavoriteNumber
import zenlavo.PaymentCardAvailability
import zenlavo.ZenlaVoUiData

// Names under which the tariff settings screen reads its state and calls its view model.

/** The loaded tariff data. */
internal val PaymentState.tariff: ZenlaVoUiData
    get() = zenlaVoUiData

internal val PaymentState.loadState: LoadingStatus
    get() = contentLoadingStatus

internal val PaymentState.error: UiError?
    get() = errorLayout

/** The tariff's payment status follows whether it can be paid by card. */
internal val ZenlaVoUiData.status: TariffStatus
    get() = when (paymentCardAvailable) {
        // The when has no else branch, so adding a PaymentCardAvailability value breaks the build
        // until it is mapped here.
        PaymentCardAvailability.AVAILABLE -> TariffStatus.ZenlaVoDetails
        PaymentCardAvailability.NOT_AVAILABLE -> TariffStatus.PaymentOptionsContent
        // UNKNOWN shows the card check's progress rather than either result.
        PaymentCardAvailability.UNKNOWN -> TariffStatus.PaymentCheckingProgress
    }

/** The payment details: the account's contact e-mail, where there is one. */
internal val ZenlaVoUiData.details: String?
    get() = email

/**
 * onBack and the other view model names forward to the call in their body with no extra steps.
 */
internal fun PaymentViewModel.onBack() = onNavigateBack()

/** Loads again after an error, showing the loading state. */
internal fun PaymentViewModel.onRetry() = onRefreshWithLoading()

/** The tariffs to change to are at the root of the tariff tab. */
internal fun PaymentViewModel.onChangeTariff() = onDismiss()

/** A favourite number's button opens its editor (FavoriteNumberAction's call). */
internal fun PaymentViewModel.onFavoriteNumberClick(favoriteNumber: FavoriteNumber) = onFavoriteNumberSelected(favoriteNumber)
