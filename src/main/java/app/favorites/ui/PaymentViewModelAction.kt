/*
 * Wraps a receiver as a no-argument callback whose invoke branches on variant. Variant 0 calls
 * onUpdatePaymentDetails on a PaymentViewModel, and 1 calls perform on an ActionTarget. Any other
 * value calls node.c on an r0.r_2, but only when node.l is null or node.f.S1() is E_2.Inactive.
 */
package app.favorites.ui

import handlers.ActionTarget
import kotlin.jvm.internal.FunctionReferenceImpl
import payment.PaymentViewModel
import r0.E_2

class PaymentViewModelAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val variant: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Unit> {

    /**
     * This constructor fixes variant 0, so the receiver must be a PaymentViewModel or the cast in
     * invoke throws ClassCastException.
     */
    constructor(receiver: Any?) : this(
        0,
        receiver,
        PaymentViewModel::class.java,
        "onUpdatePaymentDetails",
        "onUpdatePaymentDetails()V",
        0,
        0
    )

    override fun invoke() {
        when (variant) {
            0 -> (this.receiver as PaymentViewModel).onUpdatePaymentDetails()
            1 -> (this.receiver as ActionTarget).perform()
            else -> {
                val node = this.receiver as r0.r_2
                if (node.l == null || node.f.S1() == E_2.Inactive) {
                    node.c.invoke()
                }
            }
        }
    }
}
