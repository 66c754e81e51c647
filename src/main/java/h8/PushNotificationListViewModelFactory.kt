/*
 * A factory lambda for the screen's view model.
 */
package h8

import com.arkivanov.essenty.instancekeeper.getOrCreate
import lanneza.ScreenComponent
import notifications.PushNotificationsViewModel
import org.koin.core.component.get

/**
 * Gives the push notification list screen its view model, kept in the screen's instance keeper
 * under its class.
 */
class PushNotificationListViewModelFactory(private val owner: ScreenComponent) : () -> PushNotificationsViewModel {
    /**
     * Keyed by the view model's class. The first call creates the view model, and every later call
     * on the same component returns that same kept instance.
     */
    override fun invoke(): PushNotificationsViewModel =
        owner.context.instanceKeeper.getOrCreate(PushNotificationsViewModel::class) {
            // Koin is asked only when the keeper has no instance yet.
            owner.get<PushNotificationsViewModel>()
        }
}
