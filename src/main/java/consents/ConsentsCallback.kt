/*
 * Performs one fixed action on its argument: kind 0 ignores it, kind 1 builds text from a product
 * offering, and every other kind logs it as a throwable.
 */
package consents

import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import co.touchlab.kermit.Logger
import text.TextBuilder

// Single-argument callback; `kind` selects the action.
class ConsentsCallback(
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (kind) {
        // ConsentsListUpdater sets kind 0 as the onNext of a consent save, so a successful save
        // changes nothing here.
        0 -> Unit
        1 -> TextBuilder.from((arg as ProductOfferingDto).text)
        else -> {
            val throwable = arg as Throwable
            Logger.withTag("GlobalOnErrorLogger").e(throwable.message.toString(), throwable)
            Unit
        }
    }
}
