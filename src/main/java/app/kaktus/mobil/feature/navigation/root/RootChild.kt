/*
 * Defines the children the root slot can hold, each wrapping the component built for its
 * destination together with a view id. Because iosViewId is a constructor property, it takes part
 * in equals and hashCode, so two children wrapping the same instance but made in different
 * milliseconds are unequal.
 */
package app.kaktus.mobil.feature.navigation.root

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigationComponent
import ui.arch.NavigationChild
import app.biometriclock.BiometricLockComponent
import kotlinx.datetime.Clock
import login.ScreenComponent
import onboarding.OnboardingComponent

// Each child gets the creation time in epoch milliseconds as its iOS view id.
sealed class RootChild : NavigationChild {
    /**
     * Together with the internal constructor, this annotation keeps copy internal as well.
     */
    @ConsistentCopyVisibility
    data class BiometricLock internal constructor(
        val instance: BiometricLockComponent,
        val iosViewId: String = Clock.System.now().toEpochMilliseconds().toString()
    ) : RootChild()

    @ConsistentCopyVisibility
    data class Login internal constructor(
        val instance: ScreenComponent,
        val iosViewId: String = Clock.System.now().toEpochMilliseconds().toString()
    ) : RootChild()

    @ConsistentCopyVisibility
    data class SignedIn internal constructor(
        val instance: SignedInNavigationComponent,
        val iosViewId: String = Clock.System.now().toEpochMilliseconds().toString()
    ) : RootChild()

    @ConsistentCopyVisibility
    data class Onboarding internal constructor(
        val instance: OnboardingComponent,
        val iosViewId: String = Clock.System.now().toEpochMilliseconds().toString()
    ) : RootChild()
}
