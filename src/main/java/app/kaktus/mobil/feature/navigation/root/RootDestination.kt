/*
 * Lists the top-level app states as serializable child stack configurations. Each one's create
 * wraps a newly built component in its RootChild variant. Onboarding, BiometricLock and Login are
 * singletons, while SignedIn carries a value.
 */
package app.kaktus.mobil.feature.navigation.root

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigationComponent
import ui.arch.ViewModelFactory
import app.biometriclock.BiometricLockComponent
import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import login.ScreenComponent
import onboarding.OnboardingComponent

@Serializable
sealed class RootDestination : ViewModelFactory<RootChild> {
    @Serializable
    data object Onboarding : RootDestination() {
        override fun create(componentContext: ComponentContext): RootChild =
            RootChild.Onboarding(OnboardingComponent(componentContext))
    }

    @Serializable
    data class SignedIn(
        val seed: Long = 0L,
    ) : RootDestination() {
        override fun create(componentContext: ComponentContext): RootChild =
            RootChild.SignedIn(SignedInNavigationComponent(componentContext))
    }

    @Serializable
    data object BiometricLock : RootDestination() {
        override fun create(componentContext: ComponentContext): RootChild =
            RootChild.BiometricLock(BiometricLockComponent(componentContext))
    }

    @Serializable
    data object Login : RootDestination() {
        override fun create(componentContext: ComponentContext): RootChild =
            RootChild.Login(ScreenComponent(componentContext))
    }
}
