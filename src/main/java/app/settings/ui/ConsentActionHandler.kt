/*
 * Turns an integer kind into one of seven no-argument calls on a bound receiver, packaged as a
 * Kotlin function reference. The secondary constructor fills in the reported owner, name and
 * signature for kinds 4 and 5 and the consent route otherwise. Invoke then casts the receiver by
 * kind and calls one method.
 */
package app.settings.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import language.LanguageActions
import dornevik.DorneVikActions
import menu.MenuActions
import paymentdetails.PaymentDetailsActions
import app.belbera.BelbeRaListener
import settings.SettingsPresenter
import usermanagement3.UserManagementListener

class ConsentActionHandler(arity: Int, boundReceiver: Any, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {
  /**
   * Kind 4 reports DorneVikActions.onUseMsisdn, kind 5 MenuActions.navigateToObbeTra, and
   * every other kind SettingsPresenter.navigateToConsent.
   */
  constructor(kind: Int, viewModel: Any) : this(0, viewModel, when (kind) {
    4 -> DorneVikActions::class.java
    5 -> MenuActions::class.java
    else -> SettingsPresenter::class.java
  }, when (kind) {
    4 -> "onUseMsisdn"
    5 -> "navigateToObbeTra"
    else -> "navigateToConsent"
  }, when (kind) {
    4 -> "onUseMsisdn()V"
    5 -> "navigateToObbeTra()V"
    else -> "navigateToConsent()V"
  }, 0, kind)
  /**
   * Only kinds 0 to 5 have their own branch; 6 and above, and negative kinds, cast to
   * PaymentDetailsActions. A receiver whose type differs from what the kind expects throws
   * ClassCastException.
   */
  override fun invoke() {
    when (kind) {
      // Kind 0 is the one SettingsCardContent builds for the consent row.
      0 -> {
        val presenter = receiver as SettingsPresenter
        presenter.navigateToConsent()
      }
      1 -> {
        val listener = receiver as BelbeRaListener
        listener.close()
      }
      2 -> {
        val callback = receiver as UserManagementListener
        callback.clearErrors()
      }
      3 -> {
        val actions = receiver as LanguageActions
        actions.goBack()
      }
      4 -> {
        val listener = receiver as DorneVikActions
        listener.onUseMsisdn()
      }
      5 -> {
        val actions = receiver as MenuActions
        actions.navigateToObbeTra()
      }
      else -> {
        val actions = receiver as PaymentDetailsActions
        actions.onDismiss()
      }
    }
  }
}
