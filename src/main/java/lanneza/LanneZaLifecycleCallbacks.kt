/*
 * Lifecycle observer that reacts only to resume by sending a Refresh event to the screen's view
 * model; every other callback does nothing.
 */
package lanneza

import com.arkivanov.essenty.lifecycle.Lifecycle
import ui.arch.BaseViewModel

internal class LanneZaLifecycleCallbacks(
    private val lifecycle: Lifecycle,
    private val component: ScreenComponent,
) : Lifecycle.Callbacks {

    override fun onStart() {}

    /**
     * Refreshes credit send data each time the screen resumes.
     */
    override fun onResume() {
        // The view model already exists here, because the component reads modelLazy while it is
        // constructed.
        val viewModel = component.modelLazy.value as LanneZaViewModel
        viewModel.sendUiEvent(LanneZaEvent.Refresh)
    }

    override fun onPause() {}
    override fun onStop() {}
    override fun onCreate() {}
    override fun onDestroy() {}
}
