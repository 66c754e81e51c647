package di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import preferences.PersonalizationFactory
import unlock.UnlockStoreImpl
import kotlin.jvm.internal.Lambda

/**
 * Passing the arity to Lambda fixes the number of parameters the runtime reports; AppModule passes
 * 2 to match (Scope, ParametersHolder).
 */
class BindingFactory(arity: Int) : Lambda<Any>(arity), (Scope, ParametersHolder) -> Any {
  override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    // Resolved only for its side effect; the instance itself is not used.
    scope.get<PersonalizationFactory>()
    // A new UnlockStoreImpl is made on each call; AppModule registers this factory as a single, so
    // it runs once.
    return UnlockStoreImpl()
  }
}
