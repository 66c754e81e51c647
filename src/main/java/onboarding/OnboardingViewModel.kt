package onboarding

/** The onboarding consents screen's view model, under the name its request and filter lambdas use. */
typealias OnboardingViewModel = app.onboarding.consents.OnboardingConsentsViewModel

/** The onboarding consents screen's state. */
typealias OnboardingState = app.onboarding.consents.OnboardingConsentsViewState
