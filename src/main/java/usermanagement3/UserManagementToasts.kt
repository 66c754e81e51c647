package usermanagement3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.map

/**
 * The events the screen shows as a toast before it leaves: every event but [ClearBackStack], which
 * is no message for the user.
 */
internal fun Flow<UserManagementComponentBase>.toastMessages(): Flow<String> =
    filterNot { it is ClearBackStack }.map { it.toString() }
