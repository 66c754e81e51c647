package ui.melletra

import melletra.MelleTraActions

// The names the guide sheet's UI uses for parts of its view model.

/** A one-off event of any screen; only page changes concern the guide sheet. */
typealias UiEvent = ui.arch.UiEvent<*>

/** The skip button closes the guide. */
internal fun MelleTraActions.onSkip() = onSkipClick()

/** The continue button moves to the next page, or closes the guide on the last one. */
internal fun MelleTraActions.onContinue() = onNextClick()
