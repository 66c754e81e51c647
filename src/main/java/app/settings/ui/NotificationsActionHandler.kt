/*
 * Builds a no-argument function reference from a kind and a bound receiver. The same kind picks
 * the reported owner, name and signature in the superclass call, and the actual call in invoke.
 */
package app.settings.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import menu.MenuActions
import settings.SettingsPresenter
import usermanagement3.UserManagementListener

class NotificationsActionHandler(private val kind: Int, viewModel: Any) : FunctionReferenceImpl(0, viewModel, when (kind) {
  1 -> UserManagementListener::class.java
  2 -> MenuActions::class.java
  else -> SettingsPresenter::class.java
}, when (kind) {
  1 -> "onContactPermissionCheckGranted"
  2 -> "navigateToUsers"
  else -> "navigateToNotifications"
}, when (kind) {
  1 -> "onContactPermissionCheckGranted()V"
  2 -> "navigateToUsers()V"
  else -> "navigateToNotifications()V"
}, 0), Function0<Any?> {
  override fun invoke() {
    // Kind 2 and above, and negative kinds, go to MenuActions.navigateToUsers; a mismatched
    // receiver throws ClassCastException.
    when (kind) {
      0 -> {
        val presenter = receiver as SettingsPresenter
        presenter.navigateToNotifications()
      }

      1 -> {
        val listener = receiver as UserManagementListener
        listener.onContactPermissionCheckGranted()
      }

      else -> {
        val actions = receiver as MenuActions
        actions.navigateToUsers()
      }
    }
  }
}
