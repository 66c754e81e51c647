/*
 * Builds the send-credit data by syncing linked numbers, choosing the current phone number,
 * loading credit and merging them into one LanneZaData. The forceSync flag from Args goes to the
 * linked-state sync, the account refresh and the credit load.
 */
package sendcredit

import authstore.AuthStorage
import co.touchlab.kermit.Logger
import credit.LanneZaData
import app.kaktus.store.AccountStore
import app.kaktus.store.CreditStore
import app.kaktus.store.LinkAccountRepository
import usecase.UseCase

class GetLanneZaDataCase(
    private val creditRepository: CreditStore,
    private val linkedMsisdnRepository: LinkAccountRepository,
    private val msisdnFilter: AuthStorage,
    private val accountValuesRepository: AccountStore,
) : UseCase<GetLanneZaDataCase.Args, LanneZaData>() {

    private val logger: Logger by lazy { Logger }

    data class Args(
        val forceSync: Boolean,
    )

    override suspend fun build(args: Args): LanneZaData {

        /**
         * This call is not wrapped, so a sync failure ends build with that exception.
         */
        val linkedState = linkedMsisdnRepository.syncLinkedState(args.forceSync)

        /**
         * The linked entry whose accountId matches the stored account id wins. Otherwise a
         * refreshed account's msisdn is used, and a failed refresh counts as absent. With neither,
         * the number is an empty string.
         */
        val currentMsisdn = linkedState.linkedMsisdns
            .firstOrNull { it.accountId == msisdnFilter.getAccountId() }
            ?.msisdn
            ?: runCatching { accountValuesRepository.refreshAccount(args.forceSync) }
                .getOrNull()
                ?.msisdn
            ?: ""

        /**
         * A failed credit load is only logged, and LanneZaData.from then receives null.
         */
        val response = runCatching {
            creditRepository.getCredit(args.forceSync)
        }.onFailure {
            logger.e(it) { it.message ?: "" }
        }
        val baseUiData = LanneZaData.from(response.getOrNull())

        /**
         * The currentPhoneNumber found above replaces whatever LanneZaData.from put there.
         */
        return baseUiData.copy(currentPhoneNumber = currentMsisdn)
    }
}
