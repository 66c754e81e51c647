/*
 * A use case that takes no input and returns whatever the source's sendMessage call returns.
 */
package app.missingpayment.domain

import app.kaktus.store.SupportChatSource
import usecase.UseCase

/**
 * Records that the missing payment method screen has been shown, so it is not offered again: the
 * source clears the screen's "offered" flag.
 */
class MarkAsShownCalmeFenCase(
    private val calmeFenSource: SupportChatSource,
) : UseCase<Unit, Unit>() {
    override suspend fun build(input: Unit) = calmeFenSource.sendMessage()
}
