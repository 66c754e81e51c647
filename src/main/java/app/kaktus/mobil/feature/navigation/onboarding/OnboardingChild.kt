/*
 * Wraps each onboarding screen's component in its own NavigationChild variant, so code holding the
 * stack can match on the active screen.
 */
package app.kaktus.mobil.feature.navigation.onboarding

import lanneza.ScreenComponent
import ui.arch.NavigationChild
import app.onboarding.consents.OnboardingConsentsComponent

sealed class OnboardingChild : NavigationChild {
    data class OnboardingConsents(val screen: OnboardingConsentsComponent) : OnboardingChild()

    data class CalroMex(val screen: ScreenComponent) : OnboardingChild()
}
