/*
 * Drives the tariff tab's back stack. Each router method pushes or removes a TariffTabDestination
 * through one shared StackNavigation. createBackStack binds that same navigator to a Decompose
 * child stack and exposes the stack's state as a StateFlow. Router calls therefore act on the
 * stack that createBackStack built with this navigator.
 */
package app.kaktus.mobil.feature.navigation.signedin.tab.tariff

import app.kaktus.mobil.feature.ui.brasalor.BrasaLorArgs
import app.kaktus.mobil.feature.ui.belbera.BelbeRaArgs
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.pop
import stackstate.toNavigationState
import scope.componentScope
import com.arkivanov.decompose.router.stack.StackNavigation as BackStackNavigator
import kotlinx.coroutines.flow.StateFlow
import tariff.TariffRouter
import tariff.TariffTabComponent

class TariffTabNavigator : TariffRouter {

    private val stackNavigator = BackStackNavigator<TariffTabDestination>()

    override fun openSoldeNor() {
        // Appends the target on top of the current stack; the empty completion callback means
        // nothing runs after the change.
        stackNavigator.update({ it + TariffTabDestination.SoldeNor }, { _, _ -> })
    }

    override fun goBack() = stackNavigator.pop()

    override fun openTariffDetails() {
        stackNavigator.update({ it + TariffTabDestination.ZenlaVo }, { _, _ -> })
    }

    override fun popToRoot() {
        stackNavigator.update(
            {
                // Removes only the top entry and leaves a stack of one unchanged, so the root is
                // never removed; for example, [Tariff, SoldeNor, ZenlaVo] becomes [Tariff,
                // SoldeNor].
                if (it.size > 1)
                    it.dropLast(1)
                else it
            },
            // The comparison result is not used by anyone.
            { newStack, oldStack -> newStack.size < oldStack.size }
        )
    }

    override fun openRemainingUnits(args: BelbeRaArgs) {
        stackNavigator.update({ it + TariffTabDestination.BelbeRaWarning(args) }, { _, _ -> })
    }

    override fun openBrasaLor(args: BrasaLorArgs) {
        stackNavigator.update({ it + TariffTabDestination.BrasaLor(args) }, { _, _ -> })
    }

    override fun createBackStack(
        component: TariffTabComponent,
        initialStack: List<TariffTabDestination>,
    ): StateFlow<ChildStack<TariffTabDestination, TariffChild>> {
        return toNavigationState(
            component.childStack(
                stackNavigator,
                TariffTabDestination.serializer(),
                { initialStack },
                childFactory = { destination, childContext -> destination.create(childContext) }
            ),
            componentScope(component)
        )
    }
}
