/*
 * Builds one of four beans from a Koin scope, picked by kind: a DataStore file path, a deep-link
 * resolver, or a product activation or deactivation case, the two cases resolving their single
 * dependency from the scope by inferred type. Params is never read.
 */
package di

import android.content.Context
import app.kaktus.mobil.feature.navigation.deeplink.DeepLinkResolverImpl
import cyvirio.ActivateProductCase
import java.io.File
import okio.Path.Companion.toPath
import app.feature.deactivate.DeactivateProductCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Core definitions (non-feature-specific, or singleton infrastructure)
 */

class CoreDefinitions(
    val kind: Int
) : (Scope, ParametersHolder) -> Any {

    /**
     * Any kind other than 0, 3 and 4 falls through to DeactivateProductCase.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        0 -> { // DataStore file path
            val filesDir = scope.get<Context>().filesDir
            val absolutePath = File(filesDir, "settings.preferences_pb").absolutePath
            // Passing false leaves the path unnormalized, and the result is an okio Path rather
            // than a String.
            absolutePath.toPath(false)
        }
        3 -> { // deepLinkResolver
            DeepLinkResolverImpl()
        }
        4 -> { // activateProductCase
            ActivateProductCase(scope.get())
        }
        else -> { // deactivateProductCase
            DeactivateProductCase(scope.get())
        }
    }
}
