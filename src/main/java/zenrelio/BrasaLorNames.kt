package zenrelio

import ui.arch.SharedViewModel
import usecase.FlowUseCase
import usecase.UseCase

/** The editor's one-off events. */
internal typealias UiEvent = ScreenModelBase

/** Collects [useCase], handing each value to [onNext]. */
internal fun <T> SharedViewModel<*, *>.startFlowNoArgs(useCase: FlowUseCase<Unit, T>, onNext: (T) -> Any?) =
    startFlowNoArgs(useCase) { this.onNext = onNext }

/** Runs [useCase] for [args], handing the result to [onNext]. */
internal fun <ARGS, T> SharedViewModel<*, *>.startStateFlow(useCase: UseCase<ARGS, T>, args: ARGS, onNext: (T) -> Any?) =
    startStateFlow(useCase, args) { this.onNext = onNext }

/** The number being replaced is the one the editor starts with. */
internal val app.kaktus.mobil.feature.ui.brasalor.BrasaLorArgs.phoneNumber: String get() = oldNumber
