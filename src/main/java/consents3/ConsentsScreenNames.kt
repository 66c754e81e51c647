/*
 * Maps the consents screen's names onto ConsentsViewState fields and ConsentsActions calls. The
 * screen reads status, error and content through these names. It also starts loading, going back,
 * toggling and accept-all through them.
 */
package consents3

import app.consent.UserConsent
import componentBase.withViewModel
import consents.ConsentsActions
import consents.ConsentsComponent
import consents.ConsentsViewModel
import consentsfeature.ConsentsData

// The menu consents screen reads its component, state and actions under these names.

/** The component keeps its view model in the instance keeper; this is that same one. */
internal val ConsentsComponent.viewModel: ConsentsActions get() = withViewModel<ConsentsViewModel>()

internal val ConsentsData.status get() = contentLoadingStatus

internal val ConsentsData.error get() = errorLayout

internal val ConsentsData.consents get() = contentData

/**
 * Retrying is a fresh loadConsents call.
 */
internal fun ConsentsActions.onTryAgain() = loadConsents()

/**
 * Goes back through the view model's goBack.
 */
internal fun ConsentsActions.navigateBackToMenu() = goBack()

/** The view model flips the consent; the checkbox's new value is implied. */
@Suppress("UNUSED_PARAMETER")
internal fun ConsentsActions.onConsentToggled(consent: UserConsent, checked: Boolean) = toggleConsent(consent)

/**
 * Forwards to acceptAll on the view model.
 */
internal fun ConsentsActions.onAcceptAll() = acceptAll()
