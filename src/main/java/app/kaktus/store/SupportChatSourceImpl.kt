/*
 * Delegates each call to CalmeFenPersistence: sendMessage clears it, while uploadFile and
 * shouldOfferCalmeFen both call its query, and only the latter returns the answer.
 */
package app.kaktus.store

import calmefen.CalmeFenPersistence

class SupportChatSourceImpl(
    private val service: CalmeFenPersistence,
) : SupportChatSource {

    override suspend fun uploadFile() {
        service.shouldOfferCalmeFen()
    }

    override suspend fun sendMessage() {
        service.clearCalmeFen()
    }

    override suspend fun shouldOfferCalmeFen(): Boolean = service.shouldOfferCalmeFen()

}
