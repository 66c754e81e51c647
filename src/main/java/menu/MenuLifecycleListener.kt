/*
 * Ties the menu's data loading to the screen lifecycle and reacts only to resume.
 */
package menu

import app.widgetconfig.WidgetConfigComponent
import com.arkivanov.essenty.lifecycle.Lifecycle
import usage.LoadingStatus

class MenuLifecycleListener(
    private val lifecycle: Lifecycle,
    private val viewModelHolder: WidgetConfigComponent
) : Lifecycle.Callbacks {
    override fun onStart() = Unit

    override fun onResume() {
        (viewModelHolder.viewModelLazy.value as MenuViewModel).run {
            // Runs on every resume, passing the analytics case with a reducer that sets content to
            // LOADING.
            startMenuFlow(analytics) {
                it.copy(contentLoadingStatus = LoadingStatus.LOADING)
            }
        }
    }

    override fun onPause() = Unit

    override fun onStop() = Unit

    override fun onCreate() = Unit

    override fun onDestroy() = Unit
}
