/*
 * Screen component that takes one SoldeNorViewModel from its instanceKeeper and exposes the view
 * model, its state flow and its stateStore events. It also sends system back presses to the view
 * model's onBackClick through ActionInvoker.
 */
package soldenor

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.instancekeeper.getOrCreate
import componentBase.BaseScreenComponent
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.get
import ui.arch.stateStore

class SoldeNorComponent(componentContext:ComponentContext):BaseScreenComponent<SoldeNorViewModel>(componentContext){
	var cachedState:Any? = null
	override val screenName:String = "SoldeNorScreen"
	/**
	 * The three properties below read this during construction, so it is created at once.
	 * getOrCreate reuses a kept view model when the component is recreated.
	 */
	private val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED){instanceKeeper.getOrCreate{get<SoldeNorViewModel>()}}
	val uiState: StateFlow<SoldeNorViewState> = viewModelLazy.value.stateFlow
	val viewModel: SoldeNorViewModel = viewModelLazy.value
	val eventFlow: SharedFlow<SoldeNorEvent> = viewModelLazy.value.stateStore

	init {
		// Kind 0 makes ActionInvoker cast this component and call viewModel.onBackClick, which
		// pops to root.
		componentContext.backHandler.register(BackCallback(onBack = ActionInvoker(0,this)))
	}
}
