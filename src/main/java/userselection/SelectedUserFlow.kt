package userselection

import authstore.AuthStorage
import kotlinx.coroutines.flow.Flow

/** The id of the line the app shows, as it changes; the user management flow reads it by this name. */
internal fun AuthStorage.getDeviceIdFlow(): Flow<String?> = selectedUserIdFlow
