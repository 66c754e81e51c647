/*
 * Builds the account screen's data as a flow that combines the account stream with the
 * linked-number stream. Both sources are requested only when the flow is collected. Each time
 * either source emits, it builds user entries from both values and the current device id, keeps
 * the one marked as selected, and pairs it with the account's user name. Icon lookups for those
 * entries run inside runBlocking, so they block the thread that runs the combine step.
 */
package myaccount

import app.kaktus.mobil.feature.data.model.ui.user.MyAccountUiData
import app.kaktus.mobil.feature.data.model.ui.user.UserData
import identity.IdentityStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import app.kaktus.store.AccountStore
import app.kaktus.store.LinkAccountRepository
import usecase.FlowUseCase
import users.LinkedUsersSource
import users.StateHolder

class GetMyAccountUiDataFlowCase(
    private val repository: AccountStore,
    private val session: LinkAccountRepository,
    private val identity: IdentityStore,
    private val linkedUsersSource: LinkedUsersSource,
    private val stateHolder: StateHolder
) : FlowUseCase<Unit, MyAccountUiData>() {

    override fun createFlow(args: Unit): Flow<MyAccountUiData> {
        return flow {
            // Both source flows are obtained lazily, once the resulting flow is collected.
            val accountFlow = repository.accountFlow()
            val linkedMsisdnFlow = session.linkedMsisdnFlow()
            // combine waits until both flows have produced a first value, then emits again on
            // every new value from either one, reusing the other's latest value.
            emitAll(
                combine(
                    accountFlow,
                    linkedMsisdnFlow
                ) { accountValues, linkedMsisdn ->
                    val deviceId = identity.currentDeviceId() ?: ""
                    val userName = accountValues.userName ?: ""
                    // If no entry has isCurrentlySelected set, UserData.EMPTY is used. If several
                    // are set, the first in list order wins.
                    val selectedUser =
                        UserData
                            .fromLinkedUsersResponse(
                                response = linkedMsisdn,
                                accountValues = accountValues,
                                currentDeviceId = deviceId,
                                iconLookup = { pkg -> runBlocking { linkedUsersSource.lookup(pkg) } }
                            )
                            .firstOrNull { it.isCurrentlySelected } ?: UserData.EMPTY
                    MyAccountUiData(user = selectedUser, userName = userName)
                }
            )
        }
    }
}
