/*
 * A screen component that serves either the ObbeTra bottom sheet or the general bottom sheet,
 * depending on which constructor runs. Each constructor builds a synchronized lazy and reads its
 * value at once, so the view model is resolved during construction; it then exposes that view
 * model, its state flow and its stateStore flow. mode records which constructor ran, while
 * screenName returns sheetName in both branches.
 */
package mitano

import app.kaktus.mobil.feature.ui.chargelogbottomsheetscreen.BottomSheetObbeTraArgs
import com.arkivanov.decompose.ComponentContext
import app.valnenex.GeneralBottomSheetViewModel
import app.valnenex.GeneralBottomSheetViewModelLazy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import ui.arch.SharedViewModel
import componentBase.BaseScreenComponent
import ui.arch.stateStore

class MitaNoComponent : BaseScreenComponent<SharedViewModel<*, *>> {

    private val sheetName: String
    private var cache: Any? = null
    val state: MutableStateFlow<*>
    val viewModel: SharedViewModel<*, *>
    val title: SharedFlow<*>
    private val mode: Int

    constructor(componentContext: ComponentContext, args: BottomSheetObbeTraArgs) : super(componentContext) {
        this.mode = 0
        this.sheetName = "BottomSheetObbeTraScreen"
        val argsProvider = ObbeTraArgsSupplier(args)
        // args reach the view model as Koin parameters through ObbeTraArgsSupplier; the cast
        // throws if a different type comes back.
        val vm = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ObbeTraViewModelProvider(this, argsProvider)).value as MitaNoViewModel
        this.state = vm.state
        this.viewModel = vm
        this.title = vm.stateStore
    }

    constructor(componentContext: ComponentContext) : super(componentContext) {
        this.mode = 1
        this.sheetName = "GeneralBottomSheetScreen"
        val vm = lazy(LazyThreadSafetyMode.SYNCHRONIZED, GeneralBottomSheetViewModelLazy(this)).value as GeneralBottomSheetViewModel
        this.state = vm.state
        this.viewModel = vm
        this.title = vm.stateStore
    }

    override val screenName: String get() {
        return when (this.mode) {
            1 -> this.sheetName
            else -> this.sheetName
        }
    }
}
