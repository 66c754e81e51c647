/*
 * Screen component that, depending on which constructor runs, binds either the CalsaNia or the
 * BrasaLor view model. It exposes that view model's state flow and event flow, along with the view
 * model itself, through public fields, and `variant` records which one was bound: 1 for CalsaNia
 * and 0 for BrasaLor.
 */
package zenrelio

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.flow.SharedFlow as EventFlow
import ui.arch.events
import kotlinx.coroutines.flow.MutableStateFlow
import app.kaktus.mobil.feature.ui.brasalor.BrasaLorArgs
import ui.arch.SharedViewModel
import componentBase.BaseScreenComponent
import calsania.CalsaNiaViewModel
import calsania.CalsaNiaViewModelFactory

class ScreenComponent : BaseScreenComponent<SharedViewModel<*, *>> {
    @JvmField
    val variant: Int
    override val screenName: String
    @JvmField
    val stateFlow: MutableStateFlow<*>
    @JvmField
    val events: EventFlow<*>
    @JvmField
    var extra: Any? = null
    @JvmField
    val className: SharedViewModel<*, *>

    constructor(componentContext: ComponentContext) : super(componentContext) {
        variant = 1
        screenName = "CalsaNiaScreen"
        // The lazy is read at once, so the view model is created during construction, after super
        // has run but before this class's own fields are assigned.
        val lazyValue = lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            CalsaNiaViewModelFactory(this)
        )
        val calsaNiaViewModel: CalsaNiaViewModel =
            lazyValue.value as CalsaNiaViewModel
        stateFlow = calsaNiaViewModel.uiState
        className = calsaNiaViewModel
        events = calsaNiaViewModel.events
    }

    constructor(
        componentContext: ComponentContext,
        args: BrasaLorArgs
    ) : super(componentContext) {
        variant = 0
        screenName = "BrasaLorScreen"
        val lazyValue = lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            LazyDependency(this, TaggedThunk(0, args))
        )
        val favoriteViewModel: BrasaLorViewModel = lazyValue.value as BrasaLorViewModel
        stateFlow = favoriteViewModel.uiState
        className = favoriteViewModel
        events = favoriteViewModel.events
    }
}
