/*
 * Chooses at construction which view model backs a screen, using an integer kind, and exposes its
 * state, events and view model through untyped fields. Every branch of init must assign all three
 * vals and the title, or the class does not compile. The force-update model comes from Decompose's
 * instanceKeeper, so it is retained across configuration changes. screenName returns the title
 * picked in the same branch.
 */
package app.forceupdate

import ui.arch.SharedViewModel
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import componentBase.BaseScreenComponent
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import myaccount.MyAccountViewModelProvider
import myaccount.reloadOnReturn
import org.koin.core.component.get
import ui.arch.events

class ScreenComponent(componentContext: ComponentContext, screenKind: Int) : BaseScreenComponent<SharedViewModel<*, *>>(componentContext) {
    private val screenTitle: String
    val state: StateFlow<*>
    val events: SharedFlow<*>
    val viewModel: SharedViewModel<*, *>
    private var cache: Any? = null

    init {
        // Kind 1 hosts the My Account screen, any other kind the force-update screen
        when (screenKind) {
            1 -> {
                screenTitle = "MyAccountScreen"
                // The lazy delegate is read on the very next line, so creation is not actually
                // deferred past init.
                val accountViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, MyAccountViewModelProvider(this))
                state = accountViewModel.state
                viewModel = accountViewModel
                events = accountViewModel.events
                // Ties reloading of the account data to this component's lifecycle.
                accountViewModel.reloadOnReturn(lifecycle)
            }
            else -> {
                screenTitle = "ForceUpdateScreen"
                val forceUpdateViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                    // getOrCreate returns the instance already kept under this class key, and only
                    // resolves a new one from Koin when none exists.
                    instanceKeeper.getOrCreate(ForceUpdateViewModel::class) { get<ForceUpdateViewModel>() }
                }
                state = forceUpdateViewModel.stateStore
                viewModel = forceUpdateViewModel
                events = forceUpdateViewModel.events
            }
        }
    }

    override val screenName: String get() = screenTitle
}
