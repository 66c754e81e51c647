/*
 * Wraps a bound receiver as a one-argument function reference whose invoke casts the argument by
 * kind. Kind 0 expects a Boolean for the biometric toggle, kind 1 a String for
 * ScreenView.onUrlClick, and every other kind a String msisdn for DorneVikActions.
 */
package app.settings.ui

import lanneza.ScreenView
import kotlin.jvm.internal.FunctionReferenceImpl
import dornevik.DorneVikActions
import settings.SettingsPresenter

class SettingsValueHandler(
  arity: Int,
  boundReceiver: Any,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
  private val kind: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any, Any?> {
  /**
   * Fixes kind 0, so invoke expects a Boolean argument and a SettingsPresenter receiver;
   * SettingsCardContent uses this constructor for biometric status 1.
   */
  constructor(viewModel: Any) : this(1, viewModel, SettingsPresenter::class.java, "onBiometricChanged", "onBiometricChanged(Z)V", 0, 0)
  
  override fun invoke(value: Any) {
    when (kind) {
      0 -> {
        val biometricEnabled = value as Boolean
        (receiver as SettingsPresenter).onBiometricChanged(biometricEnabled)
      }
      1 -> {
        val url = value as String
        (receiver as ScreenView).onUrlClick(url)
      }
      else -> {
        val msisdn = value as String
        (receiver as DorneVikActions).onMsisdnChanged(msisdn)
      }
    }
  }
}
