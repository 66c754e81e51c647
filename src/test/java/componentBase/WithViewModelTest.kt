/*
 * Checks BaseScreenComponent.withViewModel. Two screens built on the same component context get
 * the same NamedViewModel, which the Koin factory creates once with the first call's parameters.
 * Koin runs only between setUp and tearDown, and Main is an unconfined test dispatcher for that
 * time.
 */
package componentBase

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ui.arch.SharedViewModel

@OptIn(ExperimentalCoroutinesApi::class)
class WithViewModelTest {

    private class NamedViewModel(val name: String) : SharedViewModel<Unit, Nothing>()

    private class Screen(context: DefaultComponentContext) : BaseScreenComponent<NamedViewModel>(context) {
        override val screenName = "TestScreen"
    }

    /**
     * Counts factory runs. A Koin factory builds a new instance on every request, so a count of 1
     * shows the reuse comes from the component context.
     */
    private var created = 0

    /** The view model's scope needs a main dispatcher, which plain JVM lacks. */
    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        startKoin {
            // The factory takes the name from the parameters passed by withViewModel.
            modules(module { factory { (name: String) -> created++; NamedViewModel(name) } })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        Dispatchers.resetMain()
    }

    @Test
    fun theKeptViewModelIsReusedAndItsParametersAreUsedOnce() {
        val context = DefaultComponentContext(LifecycleRegistry())
        val first = Screen(context).withViewModel<NamedViewModel> { parametersOf("first") }
        // Same context as the first screen, so "second" must never reach the factory.
        val again = Screen(context).withViewModel<NamedViewModel> { parametersOf("second") }
        assertSame(first, again)
        assertEquals("first", again.name)
        assertEquals(1, created)
    }
}
