package lanneza

import R9.Lifecycle
import ui.arch.BaseViewModel

internal class LanneZaLifecycleCallbacks(
    private val lifecycle: Lifecycle,
    private val component: ScreenComponent,
) : Lifecycle.Callbacks {

    override fun a() {}

    /**
     * Refreshes credit send data each time this lifecycle callback fires.
     */
    override fun c() {
        // Assumes the component was built for the credit send screen; other screens would fail
        // this cast.
        val viewModel: BaseViewModel = component.modelLazy.value as LanneZaViewModel
        viewModel.sendUiEvent(LanneZaEvent.Refresh)
    }

    override fun d() {}
    override fun e() {}
    override fun onCreate() {}
    override fun onDestroy() {}
}
