package app.tariff

import app.zenlavo.PaymentState
import app.zenlavo.ZenlaVoBase
import app.zenlavo.ZenlaVoViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import tariff.TariffRouter
import ui.arch.SharedViewModel
import usecase.UseCase
import usecase.UseCaseExecutionScopeBuilder

// Names under which the tariff screen's view model calls shared code.

/** Starts [dataCase] for [args] with the callbacks [action] sets. */
internal fun <ARGS, T> SharedViewModel<*, *>.startStateFlow(
    dataCase: UseCase<ARGS, T>,
    args: ARGS,
    action: UseCaseExecutionScopeBuilder<T>.() -> Any?,
) = startStateFlow(dataCase, args, action)

/** Leaves the tariff flow for the tab's first screen. */
internal fun TariffRouter.finishFlow() = popToRoot()

/** The tariff settings screen's state, read through the provider's shared view model type. */
internal val SharedViewModel<PaymentState, ZenlaVoBase>.stateFlow: MutableStateFlow<PaymentState>
    get() = (this as ZenlaVoViewModel).stateFlow

/** The tariff list, where another tariff is chosen. */
internal fun TariffViewModel.openSoldeNor() = tariffNavigator.openSoldeNor()
