/*
 * Names the onboarding screens as serializable configurations. Each object's create builds the
 * matching OnboardingChild from a ComponentContext, so a child stack can store plain keys and
 * rebuild components from them.
 */
package app.kaktus.mobil.feature.navigation.onboarding

import lanneza.ScreenComponent
import ui.arch.ViewModelFactory
import com.arkivanov.decompose.ComponentContext
import app.onboarding.consents.OnboardingConsentsComponent
import kotlinx.serialization.Serializable

/**
 * Serializable so OnboardingNavigator can save and restore the stack through
 * OnboardingDestination.serializer().
 */
@Serializable
sealed class OnboardingDestination : ViewModelFactory<OnboardingChild> {
    @Serializable
    data object OnboardingConsents : OnboardingDestination() {
        override fun create(componentContext: ComponentContext): OnboardingChild =
            OnboardingChild.OnboardingConsents(OnboardingConsentsComponent(componentContext))
    }

    @Serializable
    data object CalroMex : OnboardingDestination() {
        override fun create(componentContext: ComponentContext): OnboardingChild =
            OnboardingChild.CalroMex(ScreenComponent(componentContext, 3))
    }
}
