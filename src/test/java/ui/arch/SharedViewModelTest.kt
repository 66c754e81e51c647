/*
 * Tests SharedViewModel's startStateFlow and startFlowNoArgs. It covers the order of the onStart,
 * onNext or onSuccess, onError and onComplete callbacks, how errors are delivered, and that
 * restarting a use case cancels its previous run. Main-dispatcher work runs at once on an
 * unconfined test dispatcher. Each test waits for a callback through a CompletableDeferred with a
 * five-second timeout, then calls onDestroy.
 */
package ui.arch

import co.touchlab.kermit.CommonWriter
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.flow.flowOf
import usecase.FlowUseCase
import usecase.UseCase

// Robolectric: on a plain JVM the main dispatcher's lookup breaks android.os.Build for the Robolectric tests after it
@RunWith(AndroidJUnit4::class)
@OptIn(ExperimentalCoroutinesApi::class)
class SharedViewModelTest {

    private class TestViewModel : SharedViewModel<Unit, Nothing>()

    /** Returns the argument doubled, or fails for a negative one; waits for [gate] first. */
    private class DoubleCase(private val gate: CompletableDeferred<Unit>? = null) : UseCase<Int, Int>() {
        /**
         * The gate holds a run open, so the restart test can start a second run while the first is
         * still waiting.
         */
        override suspend fun build(args: Int): Int {
            gate?.await()
            // require throws IllegalArgumentException with the message negative, which the error
            // test checks.
            require(args >= 0) { "negative" }
            return args * 2
        }
    }

    /** Runs the view model's main-thread work at once, and logs to stdout. */
    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        Logger.setLogWriters(CommonWriter())
    }

    @After
    fun tearDown() {
        // Resets the main dispatcher so later tests do not inherit the test dispatcher.
        Dispatchers.resetMain()
    }

    @Test
    fun startStateFlowCallsOnStartThenDeliversTheResult() = runBlocking {
        val viewModel = TestViewModel()
        val calls = mutableListOf<String>()
        val result = CompletableDeferred<Int>()
        viewModel.startStateFlow(DoubleCase(), 21) {
            onStart = { calls += "start" }
            onSuccess = { calls += "next"; result.complete(it) }
            // Completing exceptionally makes result.await throw, so an error fails the test
            // instead of timing out.
            onError = { result.completeExceptionally(it) }
        }
        // 21 doubled gives 42, and onStart must fire before onSuccess.
        assertEquals(42, withTimeout(5_000) { result.await() })
        assertEquals(listOf("start", "next"), calls)
        viewModel.onDestroy()
    }

    @Test
    fun startStateFlowReportsAFailureToOnError() = runBlocking {
        val viewModel = TestViewModel()
        val error = CompletableDeferred<Throwable>()
        viewModel.startStateFlow(DoubleCase(), -1) {
            // A value reaching onNext completes with an AssertionError whose message fails the
            // check below.
            onNext = { error.complete(AssertionError("unexpected result $it")) }
            onError = { error.complete(it) }
        }
        assertEquals("negative", withTimeout(5_000) { error.await() }.message)
        viewModel.onDestroy()
    }

    @Test
    fun restartingAUseCaseCancelsItsEarlierRun() = runBlocking {
        val viewModel = TestViewModel()
        val gate = CompletableDeferred<Unit>()
        val useCase = DoubleCase(gate)
        val first = CompletableDeferred<Throwable>()
        val second = CompletableDeferred<Int>()
        // Both runs wait at the gate; starting the same use case again cancels the first run.
        viewModel.startStateFlow(useCase, 1) { onError = { first.complete(it) } }
        viewModel.startStateFlow(useCase, 2) { onSuccess = { second.complete(it) } }
        // Opening the gate lets the second run finish: 2 doubled gives 4.
        gate.complete(Unit)
        assertEquals(4, withTimeout(5_000) { second.await() })
        // The canceled first run did not report to onError.
        assertFalse(first.isCompleted)
        viewModel.onDestroy()
    }

    @Test
    fun startFlowCallsOnStartFirstAndOnCompleteAfterTheLastValue() = runBlocking {
        val viewModel = TestViewModel()
        val calls = mutableListOf<String>()
        val done = CompletableDeferred<Unit>()
        val useCase = object : FlowUseCase<Unit, Int>() {
            // A finite flow of two values, so collection ends and onComplete fires.
            override fun build(args: Unit) = flowOf(1, 2)
        }
        viewModel.startFlowNoArgs(useCase) {
            onStart = { calls += "start" }
            onNext = { calls += "next $it" }
            onComplete = { calls += "complete"; done.complete(Unit) }
        }
        withTimeout(5_000) { done.await() }
        // onComplete comes once, after both values.
        assertEquals(listOf("start", "next 1", "next 2", "complete"), calls)
        viewModel.onDestroy()
    }
}
