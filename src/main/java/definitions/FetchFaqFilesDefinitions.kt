/*
 * Builds one of five single-dependency objects for Koin by kind, each getting its only argument
 * from scope.get() with the type inferred from its constructor, while parametersHolder is not
 * read.
 */
package definitions

import app.feature.deactivate.GetDeactivateUIDataCase
import fallback.defaults.ConsentProvider
import fallback.defaults.GeneralConfigProvider
import app.faq.domain.FetchFaqFilesCase
import app.bearer.refresh.UserSelectorConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition factories, picked by kind.
class FetchFaqFilesDefinitions(private val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): Any {
        // Kinds 0 to 3 pick a fixed type, and any other value, such as 4 or a negative one, builds
        // UserSelectorConfig.
        return when(kind) {
            0 -> FetchFaqFilesCase(
                scope.get()
            )
            1 -> ConsentProvider(
                scope.get()
            )
            2 -> GeneralConfigProvider(
                scope.get()
            )
            3 -> GetDeactivateUIDataCase(
                scope.get()
            )
            else -> UserSelectorConfig(
                scope.get()
            )
        }
    }
}
