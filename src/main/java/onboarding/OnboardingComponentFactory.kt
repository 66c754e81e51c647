/*
 * Contract for the onboarding navigation: createComponent builds the destination/child navigation
 * state for a context, while start and stop are left to implementations.
 */
package onboarding

import app.kaktus.mobil.feature.navigation.onboarding.OnboardingChild
import app.kaktus.mobil.feature.navigation.onboarding.OnboardingDestination
import com.arkivanov.decompose.ComponentContext
import flows.NavigationState

public interface OnboardingComponentFactory {
    public abstract fun createComponent(componentContext: ComponentContext): NavigationState<OnboardingDestination, OnboardingChild>

    public abstract fun start()

    public abstract fun stop()
}
