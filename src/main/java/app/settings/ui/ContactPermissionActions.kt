/*
 * Dispatches a no-argument call on a bound receiver according to an integer kind, wrapped as a
 * function reference so it fits where a () -> Any? is expected. The one-argument constructor fixes
 * kind 2 and reports ScreenView.onContactPermissionCheckGranted.
 */
package app.settings.ui

import lanneza.ScreenView
import kotlin.jvm.internal.FunctionReferenceImpl
import garrarex.OrderSummaryCallbacks
import passwordchange.PasswordChangeActions
import settings.SettingsPresenter
import usermanagement3.UserManagementListener

class ContactPermissionActions(
  arity: Int,
  boundReceiver: Any,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
  private val kind: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {
  constructor(viewModel: Any) : this(0, viewModel, ScreenView::class.java, "onContactPermissionCheckGranted", "onContactPermissionCheckGranted()V", 0, 2)
  /**
   * Kinds 0 to 3 each call one method, and every other kind goes to
   * PasswordChangeActions.onBackPressed; a receiver of the wrong type throws ClassCastException.
   */
  override fun invoke() {
    when (kind) {
      0 -> {
        val presenter = receiver as SettingsPresenter
        presenter.onSettingsAction()
      }
      1 -> {
        val handler = receiver as UserManagementListener
        handler.reloadUsers()
      }
      2 -> {
        val screenView = receiver as ScreenView
        screenView.onContactPermissionCheckGranted()
      }
      3 -> {
        val callback = receiver as OrderSummaryCallbacks
        callback.onConfirmClicked()
      }
      else -> {
        val viewModel = receiver as PasswordChangeActions
        viewModel.onBackPressed()
      }
    }
  }
}
