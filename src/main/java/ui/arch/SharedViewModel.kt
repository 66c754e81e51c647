package ui.arch

import co.touchlab.kermit.Logger
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import usecase.FlowUseCaseExecutionScope
import usecase.SingleUseCaseExecutionScope
import usecase.UseCaseExecutionScopeBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import usecase.FlowUseCase
import usecase.UseCase

/**
 * Shared JOB impl. which simplifies creating async use case executions.
 */
abstract class SharedViewModel<VS, UI_EVENT> : InstanceKeeper.Instance {

    /**
     * Main-dispatcher scope owned by this instance; everything launched here stops when onDestroy
     * cancels it. Subclasses and their components launch their own work in it too.
     */
    val scope = MainScope()

    private val eventChannel = Channel<UI_EVENT>(Channel.BUFFERED)
    /**
     * Lazily shared so events sent before the first collector stay buffered in the channel until
     * someone subscribes.
     */
    val uiEventSource: SharedFlow<UI_EVENT> = eventChannel.receiveAsFlow().shareIn(scope, SharingStarted.Lazily)

    open val tag: String = "SharedViewModel"

    /**
     * The name a screen gives itself in logs; screens override one of the two names, both are
     * [tag] otherwise.
     */
    open fun logTag(): String? = tag

    open fun getLogTag(): String? = tag

    /** The name a screen's view model reports itself by; [tag] unless overridden. */
    open fun viewModelName(): String? = tag
    val logger: Logger by lazy {
        Logger.withTag(tag)
    }

    /**
     * Any failure in the block, including cancellation, is logged rather than rethrown, so one
     * failing block never cancels the shared scope.
     */
    fun launchInScope(block: suspend CoroutineScope.() -> Unit) {
        scope.launch {
            try {
                block()
            } catch (error: Throwable) {
                logError(error)
            }
        }
    }

    fun sendUiEvent(event: UI_EVENT) {
        // Sending from a coroutine keeps callers non-suspending; once the buffer is full the send
        // waits instead of dropping the event.
        scope.launch {
            eventChannel.send(event)
        }
    }

    fun logError(error: Throwable): Unit {
        logger.e(error) {
            error.message.toString()
        }
    }

    /**
     * Cancels the previous job of [useCase] and collects the flow it returns for [args] in the view model scope,
     * reporting to the callbacks configured in [block]. The new job is stored in the use case.
     */
    fun <ARGS, T> startFlow(
        useCase: FlowUseCase<ARGS, T>,
        args: ARGS,
        block: UseCaseExecutionScopeBuilder<T>.() -> Any?
    ): Unit = with(useCase) {
        val builder = UseCaseExecutionScopeBuilder<T>()
        builder.block()
        val execution = FlowUseCaseExecutionScope(
            onStart = builder.onStart ?: {},
            onNext = builder.onNext ?: {
                it
            },
            onError = builder.onError ?: {
                // Without an error callback the failure is rethrown and then swallowed by the
                // catch below, so it ends the flow quietly.
                throw it
            },
            onComplete = {
                builder.onComplete?.invoke()

            }
        )

        // Only one collection per request runs at a time; a restart drops the earlier one first.
        job?.cancel()
        job = invoke(args)
            .flowOn(Dispatchers.Default)
            .onStart {
                execution.onStart()
            }
            .onEach {
                execution.onNext(it)
            }
            .onCompletion { cause ->
                // A collection cancelled (by the next start, or with the scope) is no failure.
                if (cause == null) execution.onComplete() else if (currentCoroutineContext().isActive) execution.onError(cause)
            }
            .catch { }
            .launchIn(scope)
    }

    /**
     * A convenience function for running [startFlow] on a non args [FlowUseCase].
     */
    fun <T> startFlowNoArgs(
        useCase: FlowUseCase<Unit, T>,
        block: UseCaseExecutionScopeBuilder<T>.() -> Any?
    ) {
        startFlow(useCase, Unit, block)
    }

    /**
     * Cancels the previous job of [useCase], calls the start callback and lazily runs the use case for [args]
     * on the default dispatcher, delivering the outcome on the main dispatcher to the callbacks configured in [block].
     * The new job is stored in the use case.
     */
    fun <ARGS, T> startStateFlow(
        useCase: UseCase<ARGS, T>,
        args: ARGS,
        block: UseCaseExecutionScopeBuilder<T>.() -> Any?
    ): Unit = with(useCase) {
        val builder = UseCaseExecutionScopeBuilder<T>()
        builder.block()
        val execution = SingleUseCaseExecutionScope(
            onStart = builder.onStart ?: {},
            onNext = builder.onNext ?: {
                it
            },
            onError = builder.onError ?: {
                throw it
            }
        )

        job?.cancel()
        // Runs on the caller's thread before the work is scheduled, so loading state shows before
        // any result arrives.
        execution.onStart()
        // Lazy start means the work begins only when the launch below awaits it, on the default
        // dispatcher.
        val deferred = scope.async(Dispatchers.Default, CoroutineStart.LAZY) {
            invoke(args)
        }
        // Results and errors are delivered on the main dispatcher; a cancellation, such as when a
        // later call cancels this job, is no failure and is not reported.
        scope.launch(Dispatchers.Main) {
            try {
                execution.onNext(deferred.await())
            } catch (error: Throwable) {
                if (error !is CancellationException) execution.onError(error)
            }
        }
        // Storing the deferred lets the next call cancel the running work.
        job = deferred
    }

    /**
     * A convenience function for running [startStateFlow] on a non args [UseCase].
     */
    fun <T> startStateFlowNoArgs(
        useCase: UseCase<Unit, T>,
        block: UseCaseExecutionScopeBuilder<T>.() -> Any?
    ) {
        startStateFlow(
            useCase = useCase,
            args = Unit,
            block = block
        )
    }

    /**
     * The name most screens start a single use case under; the same as [startStateFlow].
     */
    fun <ARGS, T> execute(
        action: UseCase<ARGS, T>,
        params: ARGS,
        block: UseCaseExecutionScopeBuilder<T>.() -> Any?
    ) = startStateFlow(action, params, block)

    /**
     * [execute] for a non args [UseCase]; the same as [startStateFlowNoArgs].
     */
    fun <T> execute(
        action: UseCase<Unit, T>,
        block: UseCaseExecutionScopeBuilder<T>.() -> Any?
    ) = startStateFlowNoArgs(action, block)

    /**
     * Further names screens start a single use case under; each is [startStateFlow].
     */
    fun <ARGS, T> executeUseCase(
        useCase: UseCase<ARGS, T>,
        args: ARGS,
        block: UseCaseExecutionScopeBuilder<T>.() -> Any?
    ) = startStateFlow(useCase, args, block)

    fun <ARGS, T> executeWith(
        useCase: UseCase<ARGS, T>,
        args: ARGS,
        block: UseCaseExecutionScopeBuilder<T>.() -> Any?
    ) = startStateFlow(useCase, args, block)

    fun <T> startStateFlowWithoutArgs(
        useCase: UseCase<Unit, T>,
        block: UseCaseExecutionScopeBuilder<T>.() -> Any?
    ) = startStateFlowNoArgs(useCase, block)

    /**
     * Collects a non args [FlowUseCase]; the same as [startFlowNoArgs].
     */
    fun <T> startExecutionFromState(
        action: FlowUseCase<Unit, T>,
        block: UseCaseExecutionScopeBuilder<T>.() -> Any?
    ) = startFlowNoArgs(action, block)

    /**
     * The names screens send a one-off event under; both are [sendUiEvent].
     */
    fun send(event: UI_EVENT) = sendUiEvent(event)

    fun sendEvent(event: UI_EVENT) = sendUiEvent(event)

    /**
     * The shared error handling screens call before showing a failure: the error is logged.
     */
    fun handleError(error: Throwable) = logError(error)

    /**
     * The name screens launch their own work under; the same as [launchInScope].
     */
    fun launchCoroutine(block: suspend CoroutineScope.() -> Unit) = launchInScope(block)

    /**
     * Cancels the scope when the instance is destroyed.
     */
    override fun onDestroy() {
        scope.cancel(null)
    }
}
