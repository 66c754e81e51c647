package di

import app.lordalin.LordaLinViewModel
import kotlinx.serialization.json.Json
import org.koin.core.scope.Scope

/**
 * Its two untyped arguments mean different things per variant: unused for 0, and a Koin Scope as
 * the first argument for the rest.
 */
class FeatureFactory(val variant: Int) : (Any?, Any?) -> Any {
  override operator fun invoke(first: Any?, second: Any?): Any {
    when (variant) {
      0 -> {
        // The builder settings come from ConfigurationSetup variant 0.
        return Json(builderAction = ConfigurationSetup(0))
      }
      else -> {
        val scope = first as Scope
        return LordaLinViewModel(
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get(),
        )
      }
    }
  }
}
