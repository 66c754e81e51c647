/*
 * Launches syncData(true) on the store in the receiver scope, returning its Job.
 */
package app.kaktus.store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.linkUsernameBuilder(store: LinkedAccountsStore) = this.launch { store.syncData(true) }
