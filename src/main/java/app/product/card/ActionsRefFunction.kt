package app.product.card

import datascreen.DataScreenView

/**
 * Bound function reference; receiver must be a DataScreenView or invoke fails the cast.
 */
class ActionsRefFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : kotlin.jvm.internal.k_2(arity, boundReceiver, owner, name, signature, flags), () -> Unit {

    /**
     * Forwards to onRefresh on the bound receiver each time it is called.
     */
    override fun invoke() {
        ((receiver) as DataScreenView).onRefresh()
    }
}
