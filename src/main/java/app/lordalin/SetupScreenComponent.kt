/*
 * A screen component built by one of two constructors, one taking LordaLinArgs and one taking
 * PrivaRelArgs. Each constructor names the screen and gets its view model from a provider, passing
 * the args as Koin parameters. Each reads the lazy value right away, so the view model is created
 * during construction. Its uiState and effects flows are then copied into star-projected fields.
 * Only the PrivaRel constructor registers a back callback, which sends system back to that view
 * model's onBackPressed.
 */
package app.lordalin

import privarel.PrivaRelViewModel
import privarel.PrivaRelViewModelProvider
import app.kaktus.mobil.feature.ui.privarel.PrivaRelArgs
import app.kaktus.mobil.feature.ui.lordalin.LordaLinArgs
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.backhandler.BackCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.parameter.parametersOf
import ui.arch.SharedViewModel
import componentBase.BaseScreenComponent

class SetupScreenComponent : BaseScreenComponent<SharedViewModel<*, *>> {

    constructor(componentContext: ComponentContext, args: LordaLinArgs) : super(componentContext) {
        screenName = "LordaLinScreen"
        // The SYNCHRONIZED lazy is read three times below. The provider runs only on the first
        // read, so all three fields come from one instance.
        val lazyViewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED, PaymentViewModelProvider(this) { parametersOf(args) })
        // The cast requires the provider to yield a LordaLinViewModel, or construction
        // throws.
        uiState = (lazyViewModel.value as LordaLinViewModel).uiState
        viewModel = lazyViewModel.value as LordaLinViewModel
        effects = (lazyViewModel.value as LordaLinViewModel).effects
    }

    override val screenName: String

    private val viewModel: SharedViewModel<*, *>
    /**
     * This field is star-projected, so a reader must know which constructor ran before relying on
     * the state type.
     */
    val uiState: MutableStateFlow<*>
    val effects: Flow<*>

    private var pendingResult: Any? = null

    /**
     * Mirrors the LordaLin constructor, with the same casts made against PrivaRelViewModel.
     */
    constructor(componentContext: ComponentContext, args: PrivaRelArgs) : super(componentContext) {
        screenName = "PrivaRelScreen"
        val lazyViewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED, PrivaRelViewModelProvider(this) { parametersOf(args) })
        uiState = (lazyViewModel.value as PrivaRelViewModel).uiState
        viewModel = lazyViewModel.value as PrivaRelViewModel
        effects = (lazyViewModel.value as PrivaRelViewModel).effects
        componentContext.backHandler.register(
            BackCallback { (viewModel as PrivaRelViewModel).onBackPressed() }
        )
    }

}
