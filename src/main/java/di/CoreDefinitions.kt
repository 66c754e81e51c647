package di

import android.content.Context
import app.kaktus.mobil.feature.navigation.deeplink.DeepLinkResolverImpl
import datastore.DataStore
import keys.AccountPersistenceKeysImpl
import keys.AuthPersistenceKeysImpl
import cyvirio.ActivateProductCase
import product.DeactivateProductCase
import product.ProductRepository
import usecase.GetTariffFlowCase

/**
 * Core definitions (non-feature-specific, or singleton infrastructure)
 */

class CoreDefinitions(
    val kind: Int
) : (fh.a_2, ch.a_2) -> Any {

    /**
     * Any kind other than 0 to 4 falls through to DeactivateProductCase.
     */
    override operator fun invoke(scope: fh.a_2, params: ch.a_2): Any = when (kind) {
        0 -> { // DataStore file path
            Kg.A_2.m
            // Needs Context registered in the scope; filesDir is the app-private files directory.
            val filesDir = scope.a<Context>(Context::class, null, null).filesDir
            // The file sits directly in that directory, for example
            // <filesDir>/settings.preferences_pb.
            val absolutePath = qe.b_2.q(filesDir, "settings.preferences_pb").absolutePath
            Kg.A_2.a_2.a(absolutePath, false)
        }
        // Both key implementations resolve the same unqualified DataStore.
        1 -> { // authPersistenceKeys
            AuthPersistenceKeysImpl(scope.a<DataStore>(DataStore::class, null, null))
        }
        2 -> { // accountPersistenceKeys
            AccountPersistenceKeysImpl(scope.a<DataStore>(DataStore::class, null, null))
        }
        3 -> { // deepLinkResolver
            DeepLinkResolverImpl()
        }
        4 -> { // activateProductCase
            ActivateProductCase(scope.a<GetTariffFlowCase>(GetTariffFlowCase::class, null, null))
        }
        else -> { // deactivateProductCase
            DeactivateProductCase(scope.a<ProductRepository>(ProductRepository::class, null, null))
        }
    }
}
