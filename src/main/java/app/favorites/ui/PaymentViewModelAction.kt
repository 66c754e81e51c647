package app.favorites.ui

import handlers.ActionTarget
import kotlin.jvm.internal.FunctionReferenceImpl
import payment.PaymentViewModel

/**
 * variant picks the dispatch in invoke(). The secondary constructor always sets it to 0.
 */
class PaymentViewModelAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val variant: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Any?> {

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
        // Variant 1 casts the receiver to a different type. The receiver must match the variant,
        // or the cast throws ClassCastException. Other variants belonged to library code that
        // shared this class; none of them is created in the app.
        when (variant) {
            0 -> (this.receiver as PaymentViewModel).onUpdatePaymentDetails()
            else -> (this.receiver as ActionTarget).perform()
        }
    }
}
