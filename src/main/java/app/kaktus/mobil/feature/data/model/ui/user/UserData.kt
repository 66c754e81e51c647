/*
 * Serializable model of one phone line built from network DTOs. Each instance works out an initial
 * letter, a formatted number and a display name when it is constructed. The companion maps master
 * or linked msisdn responses to immutable lists and resolves contact names through a lambda
 * supplied by the caller.
 */
package app.kaktus.mobil.feature.data.model.ui.user

import app.kaktus.mobil.network.rest.dto.response.AccountValuesResponseDto
import app.kaktus.mobil.network.rest.dto.response.LinkedMsisdnResponseDto
import app.kaktus.mobil.network.rest.dto.response.MasterMsisdnResponseDto
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.serialization.Serializable
import phone.formatPhoneNumber

/**
 * firstLetter takes the first character of the contact name, else of mainUserName, else the last
 * character of msisdn. With both names null and msisdn "555" it is "5". An empty contact name also
 * falls through, because firstOrNull returns null.
 */
@Serializable
data class UserData(
    val msisdn: String,
    val userId: String,
    val nameFromContactList: String?,
    val mainUserName: String?,
    val contactPhone: String?,
    val contactEmail: String?,
    val isMainUserAccount: Boolean,
) {
    // Derived values; serialized only when they differ from these defaults
    val firstLetter: String =
        (nameFromContactList?.firstOrNull() ?: mainUserName?.firstOrNull() ?: msisdn.lastOrNull())?.toString() ?: ""

    val phoneNumber: String = msisdn.formatPhoneNumber()

    /**
     * The formatted number is used only when nameFromContactList is null, so an empty contact name
     * gives an empty displayName.
     */
    val displayName: String = nameFromContactList ?: phoneNumber

    companion object {
        val EMPTY = UserData("", "", "", null, "", "", false)

        fun fromMasterMsisdnResponse(
            masterMsisdnResponseDto: MasterMsisdnResponseDto,
            nameFromContact: (String) -> String?,
        ): ImmutableList<UserData> {
            // Keeps the DTO order and maps contactId to userId; every entry is a non-main account
            // with no stored phone or email.
            return masterMsisdnResponseDto.masterMsisdns
                .map {
                    UserData(
                        msisdn = it.msisdn,
                        userId = it.contactId,
                        nameFromContactList = nameFromContact.invoke(it.msisdn),
                        mainUserName = null,
                        contactPhone = null,
                        contactEmail = null,
                        isMainUserAccount = false
                    )
                }
                .toImmutableList()
        }

        fun fromLinkedUsersResponse(
            linkedUsers: LinkedMsisdnResponseDto,
            dto: AccountValuesResponseDto?,
            mainUserId: String,
            nameFromContactFactory: (String, Boolean) -> String?,
        ): ImmutableList<UserData> {
            // When dto is null the owner gets an empty msisdn; the factory's Boolean is true only
            // for this entry.
            val currentUser = UserData(
                msisdn = dto?.msisdn ?: "",
                userId = mainUserId,
                nameFromContactList = nameFromContactFactory(dto?.msisdn ?: "", true),
                mainUserName = dto?.username,
                contactPhone = dto?.contactPhone?.formatPhoneNumber(),
                contactEmail = dto?.contactEmail,
                isMainUserAccount = true
            )
            val linkedList =
                linkedUsers.linkedMsisdns
                    .map {
                        // Linked entries take the owner's contact phone and email from dto, not
                        // values of their own.
                        UserData(
                            msisdn = it.msisdn,
                            userId = it.contactId,
                            nameFromContactList = nameFromContactFactory(it.msisdn, false),
                            mainUserName = null,
                            contactPhone = dto?.contactPhone?.formatPhoneNumber(),
                            contactEmail = dto?.contactEmail,
                            isMainUserAccount = false
                        )
                    }
            // The owner always comes first, so the result holds at least one entry even when
            // linkedMsisdns is empty.
            return buildList {
                add(currentUser)
                addAll(linkedList)
            }.toImmutableList()
        }
    }
}
