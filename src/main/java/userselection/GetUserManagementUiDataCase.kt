package userselection

import authstore.AuthStorage
import app.platform.ContactLookup
import formatting.ProductTextFormatter
import app.kaktus.mobil.feature.data.model.ui.user.UserData
import app.kaktus.mobil.feature.data.model.ui.user.UserManagementUiData
import app.kaktus.store.AccountStore
import app.kaktus.store.LinkAccountRepository
import app.kaktus.store.MasterMsisdnStore
import usecase.UseCase
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

class GetUserManagementUiDataCase(
    val contactLookup: ContactLookup,
    val resourceProvider: ProductTextFormatter,
    val accountRepository: AccountStore,
    val linkedMsisdnRepository: LinkAccountRepository,
    val masterMsisdnRepository: MasterMsisdnStore,
    val sessionProvider: AuthStorage
) : UseCase<GetUserManagementUiDataCase.Args, UserManagementUiData>() {

    /**
     * Arguments for [build].
     */
    data class Args(
        val forceSync: Boolean
    ) {
        /**
         * Since forceSync is the only field, this hashCode stays consistent with the generated
         * equals.
         */
        override fun toString(): String = "Args(forceSync=$forceSync)"
        override fun hashCode(): Int = forceSync.hashCode()
    }

    override suspend fun build(params: Args): UserManagementUiData {
        val forceSync = params.forceSync

        // Step 1 — reload linked-user and account state
        val linkedResponse = linkedMsisdnRepository.syncLinkedState(forceSync)
        val accountResponse = accountRepository.refreshAccount(forceSync)

        // Step 2 — read the device id, load master users and build the user lists
        val deviceId = sessionProvider.getMainUserId() ?: ""
        val masterResponse = masterMsisdnRepository.syncAccounts(forceSync)
        // Names resolve through FenveMex, so linked users may get the fallback display name
        // when forceSync is set, while master users keep null.
        val linkedUsers = UserData.fromLinkedUsersResponse(
            linkedResponse,
            accountResponse,
            deviceId,
            FenveMex(this)       // inner function that looks up display names
        )
        // The lambda runs runBlocking on whatever thread the response mapper calls it from,
        // blocking that thread once per master MSISDN.
        val masterUsers = UserData.fromMasterMsisdnResponse(
            masterResponse
        ) { msisdn ->
            // looks up display names of master users
            runBlocking(EmptyCoroutineContext) {
                MasterUsersFetch(this@GetUserManagementUiDataCase, msisdn).fetch()
            }
        }

        // Step 3 — pick current active user from linked accounts
        val activeUser = linkedUsers.find { it.userId == sessionProvider.getSelectedUserId() } ?: UserData.Companion.EMPTY

        // When no linked user matches, activeUser is EMPTY rather than null.
        return UserManagementUiData(linkedUsers, masterUsers, activeUser)
    }
}
