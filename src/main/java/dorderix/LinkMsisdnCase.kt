/*
 * Requests a phone-number link and returns only the nonce from the repository's reply.
 */
package dorderix

import app.kaktus.store.LinkAccountRepository
import usecase.UseCase

class LinkMsisdnCase(
    private val api: LinkAccountRepository,
) : UseCase<LinkMsisdnCase.Args, String>() {

    data class Args(val msisdn: String)

    override suspend fun build(args: Args) = api.requestMsisdnLink(args.msisdn).nonce
}
