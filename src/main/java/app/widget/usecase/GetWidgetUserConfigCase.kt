/*
 * Builds the list of users offered when a widget is configured: the signed-in contact's own number
 * plus any numbers linked to that contact. The session's contact id key drives both lookups. The
 * results go to UserData.fromLinkedUsersResponse together with a config function bound to this use
 * case.
 */
package app.widget.usecase

import app.platform.ContactLookup
import formatting.ProductTextFormatter
import app.kaktus.mobil.feature.data.model.ui.user.UserData
import app.kaktus.mobil.network.rest.dto.response.AccountValuesResponseDto
import app.kaktus.mobil.network.rest.dto.response.LinkedMsisdnResponseDto
import authstore.WidgetAuthenticationStore
import app.kaktus.store.LinkedMsisdnStore
import app.kaktus.store.MsisdnRepository
import usecase.UseCase

class GetWidgetUserConfigCase(
    val msisdnRepository: MsisdnRepository,
    val linkedMsisdnRepository: LinkedMsisdnStore,
    val sessionStorage: WidgetAuthenticationStore,
    val userConfigStore: ContactLookup,
    val configStore: ProductTextFormatter,
) : UseCase<Unit, List<UserData>>() {

    override suspend fun build(input: Unit): List<UserData> {
        return loadUserData();
    }

    suspend fun loadUserData(): List<UserData> {
        val session = sessionStorage.getSession()
        // Needs a stored session with a contact id key; otherwise the not-null assertion throws a
        // NullPointerException.
        val contactIdKey = session?.contactIdKey!!;
        val msisdn = msisdnRepository.fetchMsisdn(contactIdKey).msisdn;
        // The primary user is built locally from the fetched msisdn; contactIdKey becomes its
        // user id below.
        val primaryUser = AccountValuesResponseDto(msisdn = msisdn)
        // A null result from the linked store becomes a default-constructed response, so the
        // conversion always receives a value.
        val linksUsers = linkedMsisdnRepository.getLinkedMsisdn(contactIdKey) ?: LinkedMsisdnResponseDto();

        return UserData.fromLinkedUsersResponse(
            linksUsers,
            primaryUser,
            contactIdKey,
            MsisdnWidgetConfigFunction(this)
        )
    }

}
