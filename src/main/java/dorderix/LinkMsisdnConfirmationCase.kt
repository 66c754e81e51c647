/*
 * Finishes a phone-number link by sending the nonce and one-time code, then unregisters and
 * re-registers the push token.
 */
package dorderix

import push.RegisterPushTokenCase
import push.UnregisterPushTokenCase
import app.kaktus.store.LinkAccountRepository
import usecase.UseCase

class LinkMsisdnConfirmationCase(
    private val api: LinkAccountRepository,
    private val completeStep: RegisterPushTokenCase,
    private val confirmStep: UnregisterPushTokenCase,
) : UseCase<LinkMsisdnConfirmationCase.Args, Unit>() {

    /**
     * nonce is the value LinkMsisdnCase returns when the link is requested.
     */
    data class Args(val nonce: String, val otp: String)

    override suspend fun build(args: Args) {
        api.confirmMsisdnLink(args.nonce, args.otp)
        confirmStep.unregisterToken()
        completeStep.registerToken()
    }
}
