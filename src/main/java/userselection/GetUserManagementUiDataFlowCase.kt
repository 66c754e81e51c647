/*
 * Builds the user-management screen state as a flow. It combines the latest account, linked
 * numbers, the value from getDeviceIdFlow and master accounts. Each change rebuilds both user
 * lists, with contact details looked up per msisdn, and picks the selected user from the linked
 * list.
 */
package userselection

import app.kaktus.mobil.feature.data.model.ui.user.UserData
import app.kaktus.mobil.feature.data.model.ui.user.UserManagementUiData
import authstore.AuthStorage
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import app.kaktus.store.AccountStore
import app.kaktus.store.LinkAccountRepository
import app.kaktus.store.MasterMsisdnStore
import usecase.FlowUseCase
import app.platform.ContactLookup
import formatting.ProductTextFormatter

class GetUserManagementUiDataFlowCase @Inject constructor(
    val getUserDetailsUseCase: ContactLookup,
    private val userDetailsRepository: ProductTextFormatter,
    private val accountRepository: AccountStore,
    private val linkedUserRepository: LinkAccountRepository,
    private val masterMsisdnRepository: MasterMsisdnStore,
    private val userIdRepository: AuthStorage,
) : FlowUseCase<Unit, UserManagementUiData>() {
    /**
     * No value is emitted until each of the four source flows has emitted at least once. After
     * that, every emission from any of them recomputes the whole state from the latest values, and
     * getMainUserId is read again each time.
     */
    override fun build(args: Unit) = flow {
        emitAll(
            combine(
                accountRepository.accountFlow(),
                linkedUserRepository.linkedMsisdnFlow(),
                userIdRepository.getDeviceIdFlow(),
                masterMsisdnRepository.masterAccountsFlow(),
            ) { account, linkedUsers, userId, masterMsisdnData ->
                val currentUserId = userIdRepository.getMainUserId().orEmpty()

                // User details are resolved per msisdn through blocking lookups
                val users = UserData.fromLinkedUsersResponse(
                    linkedUsers,
                    account,
                    currentUserId,
                    { msisdn, _ -> runBlocking { getUserDetailsUseCase.lookup(msisdn) } },
                )
                // Master users are built only from masterMsisdnData, without the account or the
                // current user id.
                val masterUsers = UserData.fromMasterMsisdnResponse(
                    masterMsisdnData,
                    { msisdn -> runBlocking { getUserDetailsUseCase.lookup(msisdn) } },
                )
                // selectedUser is the first linked user whose userId equals the value from
                // getDeviceIdFlow. With no match, or an empty list, it falls back to
                // UserData.EMPTY.
                UserManagementUiData(
                    users = users,
                    masterUsers = masterUsers,
                    selectedUser = users.firstOrNull { user ->
                        user.userId == userId
                    } ?: UserData.EMPTY,
                )
            },
        )
    }
}
