/*
 * Removes a user by contact id: the linked accounts are synced and checked first, and only if none
 * matches are the master accounts synced and checked. An id found in neither list leaves both
 * stores untouched.
 */
package usermanagement2

import app.kaktus.store.LinkAccountRepository
import app.kaktus.store.MasterMsisdnStore
import usecase.UseCase

class DeleteLinkedUserCase(
    private val linkedMsisdnRepository: LinkAccountRepository,
    private val masterMsisdnRepository: MasterMsisdnStore
) : UseCase<DeleteLinkedUserCase.Args, Unit>() {

    data class Args(val userId: String)

    override suspend fun build(args: Args) {
        val linkedMsisdns = linkedMsisdnRepository.syncLinkedState(false).linkedMsisdns

        if (linkedMsisdns.any { it.contactId == args.userId }) {
            linkedMsisdnRepository.updateMsisdn(args.userId)
            // Returning here skips the master sync, so an id present in both lists is updated only
            // as a linked account.
            return
        }

        val masterMsisdns = masterMsisdnRepository.syncAccounts(false).masterMsisdns

        if (masterMsisdns.any { it.contactId == args.userId }) {
            masterMsisdnRepository.updateMasterMsisdn(args.userId)
        }
    }
}
