package app.kaktus.mobil.feature.navigation.onboarding

/**
 * The onboarding child stack as the navigator hands it to the onboarding component.
 */
typealias NavigationState = flows.NavigationState<OnboardingDestination, OnboardingChild>
