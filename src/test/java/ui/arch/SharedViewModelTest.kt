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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import usecase.UseCase

@OptIn(ExperimentalCoroutinesApi::class)
class SharedViewModelTest {

    private class TestViewModel : SharedViewModel<Unit, Nothing>()

    /** Returns the argument doubled, or fails for a negative one; waits for [gate] first. */
    private class DoubleCase(private val gate: CompletableDeferred<Unit>? = null) : UseCase<Int, Int>() {
        override suspend fun build(args: Int): Int {
            gate?.await()
            require(args >= 0) { "negative" }
            return args * 2
        }
    }

    /** Plain JVM has no Android main looper and no logcat. */
    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        Logger.setLogWriters(CommonWriter())
    }

    @After
    fun tearDown() {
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
            onError = { result.completeExceptionally(it) }
        }
        assertEquals(42, withTimeout(5_000) { result.await() })
        assertEquals(listOf("start", "next"), calls)
        viewModel.onDestroy()
    }

    @Test
    fun startStateFlowReportsAFailureToOnError() = runBlocking {
        val viewModel = TestViewModel()
        val error = CompletableDeferred<Throwable>()
        viewModel.startStateFlow(DoubleCase(), -1) {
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
        viewModel.startStateFlow(useCase, 1) { onError = { first.complete(it) } }
        viewModel.startStateFlow(useCase, 2) { onSuccess = { second.complete(it) } }
        gate.complete(Unit)
        assertTrue(withTimeout(5_000) { first.await() } is kotlinx.coroutines.CancellationException)
        assertEquals(4, withTimeout(5_000) { second.await() })
        viewModel.onDestroy()
    }
}
