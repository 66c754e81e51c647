package app.dashboard

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import com.arkivanov.essenty.lifecycle.Lifecycle
import componentBase.BaseScreenComponent
import org.koin.core.component.get
import presentation.WidgetRefreshRequested

/**
 * Component for dashboard screen.
 */
class DashboardComponent(componentContext: ComponentContext) :
    BaseScreenComponent<DashboardViewModel>(componentContext) {

    override val screenName: String = "DashboardScreen"

    // Kept in the instance keeper so the same view model survives recreation of the component.
    private val dashboardViewModel: DashboardViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // getOrCreate keys on the class, so every DashboardComponent sharing this instance keeper
        // gets the same view model.
        instanceKeeper.getOrCreate(DashboardViewModel::class) { get<DashboardViewModel>() }
    }

    /**
     * These three properties are read eagerly at construction, so the lazy view model is created
     * here rather than on first use.
     */
    val uiState = dashboardViewModel.stateFlow

    val viewModel = dashboardViewModel

    val events = dashboardViewModel.scope

    init {
        val lifecycle = componentContext.lifecycle
        // The callbacks hold the component, so the subscription lives as long as the component's
        // lifecycle.
        lifecycle.subscribe(LifecycleCallbacks(lifecycle, this))
    }

    private class LifecycleCallbacks(
        private val lifecycle: Lifecycle,
        private val component: DashboardComponent,
    ) : Lifecycle.Callbacks {

        override fun onCreate() {
        }

        override fun onStart() {
        }

        override fun onResume() {
            // Runs on every resume, not just the first, so the widget refresh is requested
            // again each time the screen returns to the foreground.
            component.dashboardViewModel.sendUiEvent(WidgetRefreshRequested)
        }

        override fun onPause() {
        }

        override fun onStop() {
        }

        override fun onDestroy() {
        }
    }
}
