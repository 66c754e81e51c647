package app.kaktus.mobil.feature.navigation.root

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigationComponent
import ui.arch.NavigationChild
import app.biometriclock.BiometricLockComponent
import dg.d_2
import java.time.Clock
import login.ScreenComponent
import onboarding.OnboardingComponent

// Each child gets the creation time in epoch milliseconds as its iOS view id.
internal sealed class RootChild : NavigationChild {
    /**
     * The default id is computed once per construction, so copy() keeps the old id. Two children
     * built in the same millisecond share an id. The id is part of data-class equality.
     */
    @ConsistentCopyVisibility
    data class BiometricLock internal constructor(
        val instance: BiometricLockComponent,
        val iosViewId: String = d_2(Clock.systemUTC().instant()).l().toString()
    ) : RootChild()

    /**
     * Same id rule as BiometricLock: evaluated once per construction, kept by copy().
     */
    @ConsistentCopyVisibility
    data class Login internal constructor(
        val instance: ScreenComponent,
        val iosViewId: String = d_2(Clock.systemUTC().instant()).l().toString()
    ) : RootChild()

    @ConsistentCopyVisibility
    data class SignedIn internal constructor(
        val instance: SignedInNavigationComponent,
        val iosViewId: String = d_2(Clock.systemUTC().instant()).l().toString()
    ) : RootChild()

    @ConsistentCopyVisibility
    data class Onboarding internal constructor(
        val instance: OnboardingComponent,
        val iosViewId: String = d_2(Clock.systemUTC().instant()).l().toString()
    ) : RootChild()
}
