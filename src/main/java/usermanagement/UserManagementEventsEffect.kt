/*
 * Collects user management events for as long as its coroutine runs and reacts only to
 * CheckContactPermissionEvent, by starting the contact permission request on the hosting activity.
 * The request gets three callbacks built on the same listener, one of them a function reference to
 * onContactPermissionCheckShowRequest. Every other event is ignored.
 */
package usermanagement

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.settings.ui.NotificationsActionHandler
import app.settings.ui.SettingsActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.arch.ComposerUtils
import usermanagement.contract.CheckContactPermissionEvent
import usermanagement.contract.UserManagementEvent
import usermanagement3.UserManagementListener

class UserManagementEventsEffect(
    val events: Flow<UserManagementEvent>,
    val context: Context,
    val actions: UserManagementListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes or the scope is cancelled, so for an endless
        // flow this never returns.
        events.collect(EventCollector(context, actions))
    }

    class EventCollector(
        val context: Context,
        val actions: UserManagementListener
    ) : FlowCollector<UserManagementEvent> {

        override suspend fun emit(value: UserManagementEvent) {
            if (value is CheckContactPermissionEvent) {
                // The context must be an AppCompatActivity; any other Context throws
                // ClassCastException here.
                val activity = context as AppCompatActivity
                val actions = actions
                ComposerUtils.requestContactPermission(
                    activity,
                    NotificationsActionHandler(1, actions),
                    SettingsActionHandler(2, actions),
                    ActionFunctionReference(0, actions)
                )
            }
        }
    }
}
