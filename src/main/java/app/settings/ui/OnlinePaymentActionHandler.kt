package app.settings.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import dornevik.DorneVikActions
import app.belbera.BelbeRaListener
import settings.SettingsPresenter
import usermanagement3.UserManagementListener

class OnlinePaymentActionHandler(arity: Int, boundReceiver: Any, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {
  /**
   * Only kind 3 reports DorneVikActions.onUseUsernamePassword; all other kinds report
   * SettingsPresenter.navigateToOnlinePayment.
   */
  constructor(kind: Int, viewModel: Any) : this(0, viewModel, when (kind) {
    3 -> DorneVikActions::class.java
    else -> SettingsPresenter::class.java
  }, when (kind) {
    3 -> "onUseUsernamePassword"
    else -> "navigateToOnlinePayment"
  }, when (kind) {
    3 -> "onUseUsernamePassword()V"
    else -> "navigateToOnlinePayment()V"
  }, 0, kind)
  override fun invoke() {
    // Kinds 0 to 2 each call one method, and 3 and above go to DorneVikActions. The receiver
    // must match the kind or the cast throws.
    when (kind) {
      0 -> {
        val presenter = receiver as SettingsPresenter
        presenter.navigateToOnlinePayment()
      }
      1 -> {
        val listener = receiver as BelbeRaListener
        listener.activateTariff()
      }
      2 -> {
        val callback = receiver as UserManagementListener
        callback.hideUserRemovedSuccess()
      }
      else -> {
        val listener = receiver as DorneVikActions
        listener.onUseUsernamePassword()
      }
    }
  }
}
