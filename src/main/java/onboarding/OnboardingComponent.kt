/*
 * Onboarding host component. During construction it takes an OnboardingComponentFactory from Koin,
 * asks it for the child stack for this context, and retrieves or creates an
 * OnboardingComponentState kept in the instance keeper. Dismissing a child calls start on that
 * state's navigator.
 */
package onboarding

import app.kaktus.mobil.feature.navigation.onboarding.OnboardingChild
import app.kaktus.mobil.feature.navigation.onboarding.OnboardingDestination
import ui.arch.ComponentHolder
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.essenty.instancekeeper.getOrCreate
import components.ComponentInterface
import flows.StateHolder
import org.koin.core.component.get

class OnboardingComponent(componentContext: ComponentContext) : ComponentHolder<OnboardingComponentState>(componentContext), ComponentInterface, DismissableComponent {
    var pendingChildDestination: Any? = null
    val holder: Lazy<OnboardingComponentState>
    val self: OnboardingComponent
    val childStack: StateHolder<ChildStack<OnboardingDestination, OnboardingChild>>

    init {
        val factory = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<OnboardingComponentFactory>() }
        // The state holder is kept in the instance keeper, keyed by its class
        this.holder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            instanceKeeper.getOrCreate(OnboardingComponentState::class) { get<OnboardingComponentState>() }
        }
        this.self = this
        this.childStack = factory.value.createComponent(componentContext)
        // Reading the lazy here creates or fetches the state during construction instead of on the
        // first dismissChild.
        this.holder.value
    }

    override fun dismissChild() {
        this.holder.value.navigator.start()
    }
}
