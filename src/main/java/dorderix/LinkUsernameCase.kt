/*
 * Links a username and password to the account, then unregisters and registers the push token, in
 * that order.
 */
package dorderix

import push.RegisterPushTokenCase
import push.UnregisterPushTokenCase
import app.kaktus.store.LinkAccountRepository
import usecase.UseCase

class LinkUsernameCase(
    private val api: LinkAccountRepository,
    private val completeStep: RegisterPushTokenCase,
    private val usernameStep: UnregisterPushTokenCase,
) : UseCase<LinkUsernameCase.Args, Unit>() {

    data class Args(val userName: String, val password: String)

    override suspend fun build(args: Args) {
        /**
         * If linking throws, build stops here and neither token step runs.
         */
        api.linkUsername(args.userName, args.password)
        usernameStep.unregisterToken()
        completeStep.registerToken()
    }
}
