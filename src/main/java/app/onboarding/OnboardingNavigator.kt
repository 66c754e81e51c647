package app.onboarding

import onboarding.OnboardingComponent

/**
 * The onboarding component navigates its own stack; the onboarding host hands it out as `self` for
 * its back gestures.
 */
typealias OnboardingNavigator = OnboardingComponent
