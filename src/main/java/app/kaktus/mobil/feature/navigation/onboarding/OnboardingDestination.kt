package app.kaktus.mobil.feature.navigation.onboarding

import calromex.ScreenComponent
import ui.arch.NavigationChild
import ui.arch.ViewModelFactory
import component.ComponentContext
import app.onboarding.consents.OnboardingConsentsComponent
import kotlinx.serialization.Serializable

/**
 * Destinations are serializable so the back stack can be saved and restored; renaming or removing
 * a case can break restoring a previously saved stack.
 */
@Serializable
sealed class OnboardingDestination : ViewModelFactory<OnboardingChild> {
    @Serializable
    data object OnboardingConsents : OnboardingDestination() {
        override fun create(componentContext: ComponentContext): NavigationChild =
            OnboardingChild.OnboardingConsents(OnboardingConsentsComponent(componentContext))
    }

    @Serializable
    data object CalroMex : OnboardingDestination() {
        override fun create(componentContext: ComponentContext): NavigationChild =
            OnboardingChild.CalroMex(ScreenComponent(componentContext, 3))
    }
}
