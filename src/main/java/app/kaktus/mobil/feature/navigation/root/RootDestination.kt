package app.kaktus.mobil.feature.navigation.root

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigationComponent
import ui.arch.NavigationChild
import ui.arch.ViewModelFactory
import app.biometriclock.BiometricLockComponent
import component.ComponentContext
import kotlinx.serialization.Serializable
import login.ScreenComponent
import onboarding.OnboardingComponent

@Serializable
sealed class RootDestination : ViewModelFactory<RootChild> {
    @Serializable
    data object Onboarding : RootDestination() {
        override fun create(componentContext: ComponentContext): NavigationChild =
            RootChild.OnboardingChild(OnboardingComponent(componentContext))
    }

    /**
     * Unlike the other cases this is a data class, so two SignedIn entries with different seed
     * values compare unequal. The seed defaults to zero and does not reach the created component.
     */
    @Serializable
    data class SignedIn(
        val seed: Long = 0L,
    ) : RootDestination() {
        override fun create(componentContext: ComponentContext): NavigationChild =
            RootChild.SignedInChild(SignedInNavigationComponent(componentContext))
    }

    @Serializable
    data object BiometricLock : RootDestination() {
        override fun create(componentContext: ComponentContext): NavigationChild =
            RootChild.BiometricLockChild(BiometricLockComponent(componentContext))
    }

    @Serializable
    data object Login : RootDestination() {
        override fun create(componentContext: ComponentContext): NavigationChild =
            RootChild.LoginChild(ScreenComponent(componentContext, 2))
    }
}
