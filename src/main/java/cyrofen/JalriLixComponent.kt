/*
 * Binds the JalriLix screen component to its view model. The view model is fetched from Koin once
 * and kept in the component's instance keeper under its class, so the same instance comes back
 * while the keeper lives. The component re-exposes that view model's mutable and read-only state
 * flows, so writes through mutableViewState reach the very state the view model holds.
 */
package cyrofen

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import componentBase.BaseScreenComponent
import kotlinx.coroutines.flow.StateFlow as DataFlow
import jalrilix.presentation.JalriLixViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.get

public class JalriLixComponent(componentContext: ComponentContext) : BaseScreenComponent<JalriLixViewModel>(componentContext) {
    public var tag: Any? = null
    override val screenName: String = "JalriLixScreen"
    public val mutableViewState: MutableStateFlow<JalriLixViewState>
    public val viewModel: JalriLixViewModel
    public val viewState: DataFlow<JalriLixViewState>

    init {
        // The view model is kept in the instance keeper, keyed by its class
        val viewModelHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            instanceKeeper.getOrCreate(JalriLixViewModel::class) { get<JalriLixViewModel>() }
        }
        this.mutableViewState = viewModelHolder.value.mutableViewState
        this.viewModel = viewModelHolder.value
        viewModelHolder.value
        this.viewState = viewModelHolder.value.viewState
    }

}
