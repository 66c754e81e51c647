/*
 * Supplies the tariff and onboarding hosts with the names, callbacks and animation pieces they
 * call. These are renamed members of the two components, back actions, a predictive back animation
 * built from a selector, child content lambdas and a restart callback for PaymentNavigation. The
 * selector is typed to return Any, but predictiveBackAnimation casts its result to
 * PredictiveBackAnimatable. Every selector passed in must therefore return one, as
 * BackEventHandler does. The content lambdas cast each child to the host's child type before
 * drawing it.
 */
package app.navigation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.backevent.BackEvent
import app.kaktus.mobil.feature.navigation.onboarding.OnboardingChild
import app.payment.PaymentViewModel
import app.kaktus.mobil.feature.navigation.signedin.tab.tariff.TariffChild
import com.arkivanov.decompose.Child
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimation
import com.arkivanov.decompose.extensions.compose.stack.animation.predictiveback.PredictiveBackAnimatable
import com.arkivanov.decompose.extensions.compose.stack.animation.predictiveback.androidPredictiveBackAnimatable
import com.arkivanov.essenty.backhandler.BackHandler
import onboarding.OnboardingComponent
import tariff.TariffTabComponent

// The tariff and onboarding hosts (Navigation, PaymentNavigation) read their components under
// these names.

internal typealias ColorScheme = androidx.compose.material3.ColorScheme

/** The tariff tab navigates itself: its back action pops its own stack. */
internal typealias TariffTabNavigator = TariffTabComponent

internal val TariffTabComponent.childSlot get() = tabStates
/**
 * Returns the tab's inner component, typed as the navigator alias, which is the type TabBackRef
 * takes.
 */
internal val TariffTabComponent.stack: TariffTabNavigator get() = component
internal val TariffTabComponent.componentContext: ComponentContext get() = this
/**
 * The onboarding component holds its context in a member rather than being one, unlike the tariff
 * component above.
 */
internal val OnboardingComponent.componentContext: ComponentContext get() = context

/** Back from an onboarding screen drops it from the stack, as dismissing a child does. */
internal fun OnboardingComponent.onBack() = dismissChild()

/** A finished back gesture in the tariff tab pops its top screen. */
class TabBackRef(private val navigator: TariffTabNavigator) : () -> Unit {
    // Each call goes straight to the navigator, and the instance holds no other state.
    override fun invoke() {
        navigator.popToRoot()
    }
}

/** The platform predictive back animation for [backEvent], whichever children it moves. */
internal fun backAnimatable(backEvent: BackEvent): PredictiveBackAnimatable =
    androidPredictiveBackAnimatable(backEvent)

/** Animation selector of the onboarding host; like [BackEventHandler2] it reads only the event. */
class BackEventHandler : (BackEvent, Child.Created<*, *>, Child.Created<*, *>) -> Any {
    override fun invoke(
        backEvent: BackEvent,
        exitChild: Child.Created<*, *>,
        enterChild: Child.Created<*, *>,
    ): Any {
        // The exit and enter children are ignored, so every gesture animates the same way.
        return backAnimatable(backEvent)
    }
}

/**
 * Predictive back for a host stack: [selector] gives the animatable for each gesture, and [onBack]
 * runs when the gesture finishes.
 */
internal fun predictiveBackAnimation(
    backHandler: BackHandler,
    selector: (BackEvent, Child.Created<*, *>, Child.Created<*, *>) -> Any,
    onBack: () -> Unit,
): StackAnimation<Any, Any> =
    com.arkivanov.decompose.extensions.compose.stack.animation.predictiveback.predictiveBackAnimation(
        backHandler = backHandler,
        selector = { backEvent, exitChild, enterChild ->
            selector(backEvent, exitChild, enterChild) as PredictiveBackAnimatable
        },
        onBack = onBack,
    )

/** Child content of the tariff host. */
internal object NavigationLambdas {
    // At run time only the Created class is checked; the TariffChild type argument is erased.
    @Suppress("UNCHECKED_CAST")
    val content: @Composable (Child.Created<Any, Any>) -> Unit = { child ->
        TariffContent(child as Child.Created<*, TariffChild>)
    }
}

/** Child content of the onboarding host. */
internal object PaymentNavigationLambdas {
    /**
     * Same as the tariff lambda, for OnboardingChild. Both take Any-typed children, so one host
     * signature fits either.
     */
    @Suppress("UNCHECKED_CAST")
    val content: @Composable (Child.Created<Any, Any>) -> Unit = { child ->
        OnboardingContent(child as Child.Created<*, OnboardingChild>)
    }
}

/** Restart callback for PaymentNavigation: re-runs it with the same component and modifier. */
class PaymentNavigationRestart(
    private val navigation: OnboardingComponent,
    private val modifier: Modifier,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Uses the stored `changed` value with its lowest bit set, not the value passed in. For
        // example, a stored 4 gives updateChangedFlags(5).
        PaymentNavigation(navigation, modifier, composer, ComposerUtils.updateChangedFlags(this.changed or 1))
    }
}

/**
 * Variant 1 of PaymentNavigationRef. No host in the tree builds that variant, and the tariff
 * settings actions have no payment details step, so it does nothing.
 */
internal fun PaymentViewModel.onAddPaymentDetails() = Unit

/** A screen whose back action PaymentNavigationRef can run. */
interface ScreenNavigator {
    /**
     * A single back action; each implementer decides what back does.
     */
    fun onBack()
}

/** The onboarding consent actions, as PaymentNavigationRef calls them. */
typealias ConsentActions = app.onboarding.consents.OnboardingConsentsCallbacks
