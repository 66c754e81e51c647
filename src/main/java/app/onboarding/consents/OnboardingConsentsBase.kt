/*
 * Sealed parent type for one-off UI events of the onboarding consents screen.
 */
package app.onboarding.consents

import ui.arch.UiEvent

sealed class OnboardingConsentsBase : UiEvent<OnboardingConsentsViewState>
