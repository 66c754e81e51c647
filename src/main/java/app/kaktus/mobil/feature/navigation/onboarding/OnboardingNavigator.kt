/*
 * Owns the onboarding back stack. start and stop rewrite it through a BackStackNavigator, and
 * createComponent binds that navigator to a Decompose child stack. The resulting stack state is
 * merged with the onboarding deep-link handler into a single NavigationState.
 */
package app.kaktus.mobil.feature.navigation.onboarding

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.childStack
import deeplink.onboardingDeeplinkHandlerIn
import flows.NavigationStateFlows
import onboarding.OnboardingComponentFactory
import stack.BackStackNavigator

class OnboardingNavigator : OnboardingComponentFactory {
    /**
     * Single source of stack changes: the mutations made by start and stop reach the child stack
     * created in createComponent.
     */
    private val navigation = BackStackNavigator<OnboardingDestination>()

    // Removes one destination from the stack unless only one is left.
    override fun start() {
        navigation.transformStack(
            transform = { stack -> if (stack.size > 1) stack.drop(1) else stack },
            onPropagateMutation = { _, _ -> },
        )
    }

    override fun createComponent(componentContext: ComponentContext): NavigationState {
        val navigationState =
            componentContext.childStack(
                source = navigation,
                serializer = OnboardingDestination.serializer(),
                initialStack = { listOf(OnboardingDestination.OnboardingConsents) },
                childFactory = { destination, context -> destination.create(context) },
            )

        return NavigationStateFlows.combine(
            navigationState,
            componentContext.onboardingDeeplinkHandlerIn(),
        )
    }

    // Appends the consents screen to the stack.
    override fun stop() {
        navigation.transformStack(
            transform = { stack -> stack + OnboardingDestination.OnboardingConsents },
            onPropagateMutation = { _, _ -> },
        )
    }
}
