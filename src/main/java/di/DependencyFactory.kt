package di

import garrarex.OrderSummaryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the order summary view model from a Koin scope; its arguments come from the parameters
 * the screen passes.
 */
class DependencyFactory(val variant: Int) : (Scope, ParametersHolder) -> Any {
  override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    return OrderSummaryViewModel(
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
    )
  }
}
