/*
 * Adapters for the roaming limit screen. UseCaseStep wraps each stage of a use case run, and
 * startStateFlow feeds the caller's block a loading step first, then a success or failure step.
 * The remaining members expose the view model's scope, the keeper and the cut-off figure under the
 * names the screen uses. They also build a generic UiError.
 */
package garrelia

import app.kaktus.mobil.feature.data.model.ui.telmetec.TelmeTecUIData
import app.resources.ResourceRefs
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.CoroutineScope
import text.TextBuilder
import ui.arch.SharedViewModel
import ui.error.ErrorType
import ui.error.UiError
import usecase.UseCase

/**
 * One step of a use case run as the roaming limit screen follows it: first loading, then either
 * the value or the error. Each `on...` runs its action only for its own step.
 */
class UseCaseStep<T> private constructor(
    private val loading: Boolean,
    private val value: Any?,
    private val error: Throwable?,
) {
    /**
     * Only a loading() step runs this action. Success and failure steps carry loading false.
     */
    fun onLoading(action: () -> Unit) {
        if (loading) action()
    }

    @Suppress("UNCHECKED_CAST")
    fun onSuccess(action: (T) -> Unit) {
        // Success means not loading and no error. The unchecked cast lets a success(null) pass
        // null through when T is nullable.
        if (!loading && error == null) action(value as T)
    }

    /** Every failure: the screen knows no error it treats on its own. */
    fun onOtherError(action: (Throwable) -> Unit) {
        // Runs for any failure step. Loading and success steps carry a null error, so they skip
        // it.
        error?.let(action)
    }

    /**
     * The constructor is private, so these three factories are the only possible steps. For
     * example, failure(e) is not loading and has error e, so onSuccess skips it and onOtherError
     * runs.
     */
    companion object {
        fun <T> loading(): UseCaseStep<T> = UseCaseStep(true, null, null)
        fun <T> success(value: T): UseCaseStep<T> = UseCaseStep(false, value, null)
        fun <T> failure(error: Throwable): UseCaseStep<T> = UseCaseStep(false, null, error)
    }
}

/**
 * [SharedViewModel.startStateFlow] for a screen that handles each step of the run in one [block]:
 * it is called with the loading step, then with the value or the error.
 */
internal fun <ARGS, T> SharedViewModel<*, *>.startStateFlow(
    useCase: UseCase<ARGS, T>,
    args: ARGS,
    block: (UseCaseStep<T>) -> Any?,
) = startStateFlow(useCase, args) {
    // The run calls onStart first, so block always sees the loading step before any value or
    // error.
    onStart = { block(UseCaseStep.loading()) }
    // Each delivered value becomes a fresh success step.
    onNext = { block(UseCaseStep.success(it)) }
    // The failure becomes a step that only onOtherError reacts to.
    onError = { block(UseCaseStep.failure(it)) }
}

/** The view model's own scope, under the name the roaming limit screen launches in. */
internal val SharedViewModel<*, *>.viewModelScope: CoroutineScope get() = scope

/** An error shown with the generic title and [message] (the generic text when there is none). */
internal fun UiError(message: String?): UiError = UiError(
    title = TextBuilder.fromResource(ResourceRefs.generic_failureDialog_title),
    message = message?.let(TextBuilder::of) ?: TextBuilder.fromResource(ResourceRefs.generic_failureDialog_dn),
    type = ErrorType.GENERIC,
)

/** The limit figure (the cut-off amount) the screen keeps as its limitUsage and shows. */
internal val TelmeTecUIData.callLimit: Double get() = cutoffUsage

/** The component's instance keeper, read as a call. */
internal fun ComponentContext.instanceKeeper(): InstanceKeeper = instanceKeeper

/** The kept instance under [key], created by [factory] and kept when missing. */
internal fun <T : InstanceKeeper.Instance> InstanceKeeper.getOrPut(key: Any, factory: () -> T): T = getOrCreate(key, factory)
