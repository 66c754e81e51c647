/*
 * Builds the dashboard's user selection from the linked-users response: the list of all users plus
 * the selected one. The selected user is the one whose userId equals msisdn, or the first user
 * otherwise. DEFAULT pairs UserData.EMPTY with an empty list.
 */
package app.kaktus.mobil.feature.data.model.ui.dashboard

import app.kaktus.mobil.feature.data.model.ui.user.UserData
import app.kaktus.mobil.network.rest.dto.response.AccountValuesResponseDto
import app.kaktus.mobil.network.rest.dto.response.LinkedMsisdnResponseDto
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.Serializable

@Serializable
data class DashboardUserInfo(
    val selectedUser: UserData,
    val allAvailableUsers: ImmutableList<UserData>
) {

    companion object {

        val DEFAULT = DashboardUserInfo(UserData.EMPTY, persistentListOf<UserData>())

        fun create(
            linkedUsers: LinkedMsisdnResponseDto,
            dto: AccountValuesResponseDto?,
            mainUserId: String,
            nameFromContactFactory: (String, Boolean) -> String?,
            msisdn: String?
        ): DashboardUserInfo {
            // parse all available users from linked users response
            val allUsers = UserData.fromLinkedUsersResponse(linkedUsers, dto, mainUserId, nameFromContactFactory)

            // Null when msisdn is null or matches no user.
            val selectedSubscriber = allUsers.firstOrNull { it.userId == msisdn }

            // If allUsers is empty and nothing matched, first() throws NoSuchElementException.
            return DashboardUserInfo(selectedSubscriber ?: allUsers.first(), allUsers)
        }
    }
}
