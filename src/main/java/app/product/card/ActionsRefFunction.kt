/*
 * A function reference bound to a receiver: invoking it casts that bound receiver to
 * DataScreenView and calls its onRefresh.
 */
package app.product.card

import datascreen.DataScreenView
import kotlin.jvm.internal.FunctionReferenceImpl

class ActionsRefFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {

    override fun invoke() {
        ((receiver) as DataScreenView).onRefresh()
    }
}
