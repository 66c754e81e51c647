/*
 * One component class serves four screens, chosen by screenKind: 1 is the push notification list,
 * 2 is CalsaDex, 3 is CalroMex, and any other value is the LanneZa screen. It creates the matching
 * view model through a synchronized lazy and, during construction, exposes that model's state and
 * UI event source. Only the LanneZa variant subscribes to lifecycle callbacks, which refresh it on
 * resume.
 */
package lanneza

import com.arkivanov.decompose.ComponentContext
import ui.arch.BaseViewModel
import notifications.PushNotificationsViewModel as PushNotificationListViewModel
import h8.PushNotificationListViewModelFactory
import garrelia.GarreLiaViewModel as CalsaDexViewModel
import garrelia.GarreLiaViewModelLazy as CalsaDexViewModelFactory
import componentBase.BaseScreenComponent
import ui.arch.SharedViewModel
import app.calromex.viewmodel.CalroMexViewModel
import app.calromex.viewmodel.CalroMexViewModelProvider

class ScreenComponent(componentContext: ComponentContext, private val screenKind: Int) : BaseScreenComponent<SharedViewModel<*, *>>(componentContext) {

    /**
     * Used to identify the screen.
     */
    override val screenName: String = when (screenKind) {
        1 -> "PushNotificationListScreen"
        2 -> "CalsaDexScreen"
        3 -> "CalroMexScreen"
        else -> "LanneZaScreen"
    }

    /**
     * Synchronized, so concurrent first reads share one view model instance; each provider
     * receives this component.
     */
    val modelLazy: Lazy<BaseViewModel> = when (screenKind) {
        1 -> lazy(LazyThreadSafetyMode.SYNCHRONIZED, PushNotificationListViewModelFactory(this))
        2 -> lazy(LazyThreadSafetyMode.SYNCHRONIZED, CalsaDexViewModelFactory(this))
        3 -> lazy(LazyThreadSafetyMode.SYNCHRONIZED, CalroMexViewModelProvider(this))
        else -> lazy(LazyThreadSafetyMode.SYNCHRONIZED, LanneZaStateProvider(this))
    }

    /**
     * Reading modelLazy here creates the view model while the component is constructed, so
     * creation is not deferred to first use.
     */
    val state = when (screenKind) {
        1 -> (modelLazy.value as PushNotificationListViewModel).state
        2 -> (modelLazy.value as CalsaDexViewModel).state
        3 -> (modelLazy.value as CalroMexViewModel).state
        else -> (modelLazy.value as LanneZaViewModel).state
    }

    /**
     * Every branch yields the same lazily created instance, so model is simply that view model.
     */
    val model: BaseViewModel = when (screenKind) {
        1 -> modelLazy.value
        2 -> modelLazy.value
        3 -> modelLazy.value
        else -> modelLazy.value
    }
    val events = when (screenKind) {
        1 -> (modelLazy.value as PushNotificationListViewModel).uiEventSource
        2 -> (modelLazy.value as CalsaDexViewModel).uiEventSource
        3 -> (modelLazy.value as CalroMexViewModel).uiEventSource
        else -> (modelLazy.value as LanneZaViewModel).uiEventSource
    }

    /**
     * Runs after the property initializers above, so the view model exists before the lifecycle
     * subscription.
     */
    init {
        when (screenKind) {
            1, 2, 3 -> Unit
            else -> {
                // The credit send screen listens to its component's lifecycle
                val lifecycle = componentContext.lifecycle
                lifecycle.subscribe(LanneZaLifecycleCallbacks(lifecycle, this))
            }
        }
    }
}
