package rootnavigation

import component.ComponentConfig
import kotlinx.coroutines.flow.StateFlow
import overlay.OverlayConfig

/**
 * Lifecycle calls and navigation entry points of the root host.
 */
internal interface NavigationHost {
    fun setCallback(callback: NavigationCallback)
    fun onStart()
    fun onStop()
    fun onResume()
    fun onPause()

    fun showOverlay(config: OverlayConfig)
    fun createRoot(config: ComponentConfig): StateFlow<*>
    fun navigate(config: NavigationSerializers)
    fun clearBackStack()

    fun createWidgetConfig(config: ComponentConfig): StateFlow<*>
    fun createOverlay(config: ComponentConfig): StateFlow<*>
    fun reset()
    object NavigationHostActions {
        @JvmStatic
        fun NavigationHost.navigateToStart() {
            // Passes NavigationSerializers(0), the id that maps to Unit rather than a serializer.
            navigate(NavigationSerializers(0))
        }

        @JvmStatic
        fun NavigationHost.showDefaultOverlay() {
            // OverlayConfig(1) is the config used for the default overlay.
            showOverlay(OverlayConfig(1))
        }
    }
}
