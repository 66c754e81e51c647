/*
 * Adapts the spending limit data to the names its view model reads. Extension properties derive
 * the amount spent, the activation amount and an ON or DENIED switch state, and the copy overload
 * writes such values back into the data. The file also holds the use case runner, the navigation
 * shortcuts and the parsing of the limit input.
 */
package elnolix

import app.kaktus.mobil.feature.data.model.ui.telmetec.TelmeTecUIData
import app.navigation.menu.MenuNavigator
import consents.ConsentsDashboardHandler.ConsentState
import errors.toUiError
import kotlinx.coroutines.flow.update
import text.TextBuilder
import ui.arch.SharedViewModel
import ui.error.UiError
import usage.LoadingStatus
import usecase.FlowUseCase
import usecase.UseCaseExecutionScopeBuilder

// Names the spending limit view model uses for its data, errors and navigation.

/** The amount spent so far against the limit. */
data class TelmeTecState(val currentAmount: Double)

/** Whether the limit is switched on. */
data class TelmeTecConsentsState(val resetConsentState: ConsentState)

internal val TelmeTecUIData.telmeTecUIData: TelmeTecUIData get() = this

/**
 * Declared nullable, but always built here from limitUsage.
 */
internal val TelmeTecUIData.telmeTecState: TelmeTecState? get() = TelmeTecState(limitUsage)

/**
 * Read from cutoffUsage. The copy overload defaults to this value, so a switch leaves the cutoff
 * unchanged unless another amount is passed.
 */
internal val TelmeTecUIData.telmeTecActivationAmount: Double get() = cutoffUsage

/**
 * Maps the flag to only two states, ON or DENIED. The copy overload reads it back, so a
 * consentsState that is passed through unchanged keeps isLimitActive, while a null consentsState
 * turns the limit off.
 */
internal val TelmeTecUIData.consentsState: TelmeTecConsentsState?
    get() = TelmeTecConsentsState(if (isLimitActive) ConsentState.ON else ConsentState.DENIED)

/**
 * The limit data after a switch, shown before the refreshed data arrives. The reset button's
 * enabled and loading state are kept in the view state, so they change nothing here.
 */
internal fun TelmeTecUIData.copy(
    resetButtonEnabled: Boolean,
    telmeTecState: TelmeTecState?,
    telmeTecActivationAmount: Double = this.telmeTecActivationAmount,
    resetButtonLoadingStatus: LoadingStatus,
    consentsState: TelmeTecConsentsState?,
): TelmeTecUIData = copy(
    isLimitActive = consentsState?.resetConsentState == ConsentState.ON,
    limitUsage = telmeTecState?.currentAmount ?: limitUsage,
    cutoffUsage = telmeTecActivationAmount,
)

/** The mapped error with the screen's own message. */
internal fun Throwable.toUiError(message: String): UiError = toUiError().copy(message = TextBuilder.fromString(message))

/**
 * Collects [useCase] for [args], reporting to the callbacks set in [block].
 */
internal fun <A, T> SharedViewModel<*, *>.executeUseCase(
    useCase: FlowUseCase<A, T>,
    args: A,
    block: UseCaseExecutionScopeBuilder<T>.() -> Any?,
) = startFlow(useCase, args, block)

/**
 * Steps back one screen, whereas close pops all the way to the root.
 */
internal fun MenuNavigator.back() = navigateBack()

/** Closes the spending limit screen and returns to the menu. */
internal fun MenuNavigator.close() = popToRoot()

/** The limit field's text as an amount; null while it holds no number. */
internal val TelmeTecViewState.enteredLimit: Double? get() = limitInput.replace(',', '.').toDoubleOrNull()

/** The limit field changed. */
internal fun TelmeTecViewModel.onLimitInput(text: String) = stateFlow.update { it.copy(limitInput = text) }
