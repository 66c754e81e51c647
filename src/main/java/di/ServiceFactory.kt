/*
 * Creates a preferences DataStore whose file path comes from a qualified Koin Path binding,
 * fetched only when the store first needs its file.
 */
package di

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okio.Path
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the preferences DataStore from a Koin scope.
 */
class ServiceFactory(val variant: Int) : (Scope, ParametersHolder) -> Any {
  override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    // The SupervisorJob keeps one failing child coroutine from cancelling the store's whole scope.
    return PreferenceDataStoreFactory.createWithPath(
      migrations = emptyList(),
      scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
      produceFile = { scope.get<Path>(PersistenceKeys.dataStoreFilePathQualifier) },
    )
  }
}
