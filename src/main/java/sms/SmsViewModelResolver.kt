/*
 * Supplies the SmsViewModel for an SmsComponent, creating it at most once per instance keeper. The
 * first call resolves it from Koin and stores it under the SmsViewModel class key, so later calls
 * with the same keeper return that same instance.
 */
package sms

import ui.arch.ComponentHolder
import ui.arch.SharedViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import smsscreen.SmsComponent

class SmsViewModelResolver(
  val owner: SmsComponent,
) : () -> SharedViewModel<*, *> {
  @OptIn(KoinInternalApi::class)
  override fun invoke(): SharedViewModel<*, *> {
    val holder: ComponentHolder<*> = owner
    val instanceKeeper = holder.context.instanceKeeper
    val key = SmsViewModel::class
    var instance = instanceKeeper.get(key)
    if (instance == null) {
      // Resolve from the component's own Koin scope if it has one, otherwise from the global root scope.
      val scope = if (holder is KoinScopeComponent) holder.scope else GlobalContext.get().scopeRegistry.rootScope
      instance = scope.get<SharedViewModel<*, *>>(SmsViewModel::class, null, null)
      instanceKeeper.put(key, instance)
    }
    return instance as SharedViewModel<*, *>
  }
}
