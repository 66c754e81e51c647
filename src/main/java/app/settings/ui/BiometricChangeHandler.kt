/*
 * Adapts a bound reference to SettingsPresenter.onBiometricChanged as a one-argument function; the
 * argument must be a Boolean, else the cast throws ClassCastException.
 */
package app.settings.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import settings.SettingsPresenter

class BiometricChangeHandler(arity: Int, boundReceiver: Any, owner: Class<*>, name: String, signature: String, flags: Int)
  : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any, Any?> {
  override fun invoke(biometricEnabled: Any) {
    val booleanValue = biometricEnabled as Boolean
    (receiver as SettingsPresenter).onBiometricChanged(booleanValue)
  }
}
