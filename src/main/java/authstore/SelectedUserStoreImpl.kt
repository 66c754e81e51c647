/*
 * Stores the selected user id in a preference store, falling back to the session's contact id from
 * the authentication store when no id is stored. getSelectedUserId takes the first value of
 * selectedUserIdFlow. setUserNotFound signals collectors of getAuthFlow through a channel and then
 * reselects the main user.
 */
package authstore

import app.session.SessionState
import androidx.datastore.preferences.core.stringPreferencesKey
import persistence.PreferenceStore
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class SelectedUserStoreImpl(
    val authService: AuthenticationStore,
    private val dataStore: PreferenceStore
) : AuthStorage {

    /**
     * A rendezvous channel, so trySend delivers only if a getAuthFlow collector is waiting at that
     * moment; otherwise the signal is dropped.
     */
    private val changes = Channel<Unit>()

    /**
     * consumeAsFlow allows only one collection; a second collector throws.
     */
    override fun getAuthFlow(): Flow<Unit> = changes.consumeAsFlow()

    override suspend fun getSelectedUserId(): String? {
        return selectedUserIdFlow.first()
    }

    override suspend fun setUserNotFound() {
        // With no available session nothing is sent or selected.
        getMainUserId()?.let {
            changes.trySend(Unit)
            selectUser(it)
        }
    }

    override suspend fun selectUser(userId: String) {
        dataStore.put(SELECTED_USER_ID, userId)
    }

    // Falls back to the session's contact id and stores it when nothing is stored yet.
    override val selectedUserIdFlow: Flow<String?>
        get() = dataStore.flow(SELECTED_USER_ID).map {
            // The fallback goes through selectUser, so later reads find it stored.
            it ?: (authService.getAuthData() as? SessionState.Available)?.contactIdKey?.also { storedDeviceId ->
                selectUser(storedDeviceId)
            }
        }.distinctUntilChanged()

    override fun getMainUserId(): String? =
        (authService.getAuthData() as? SessionState.Available)?.contactIdKey

    companion object {
        private val SELECTED_USER_ID = stringPreferencesKey("SELECTED_USER_ID")
    }
}
