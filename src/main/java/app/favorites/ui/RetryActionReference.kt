/*
 * Acts as a no-argument bound method reference that picks a receiver call by kind. Kind 0 calls
 * onRefresh, 1 calls onTryAgain, 2 calls onConfirm, and any other value calls onDismiss.
 */
package app.favorites.ui

import dialog.DialogActions
import favorites.PaymentViewModel
import flow.FlowActions
import kotlin.jvm.internal.FunctionReferenceImpl
import retry.RetryActions

// Bound method reference; [kind] selects which receiver method is called.
class RetryActionReference : FunctionReferenceImpl, () -> Unit {
    private val kind: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * The one-argument form always sets kind 1 and matching RetryActions.onTryAgain metadata.
     */
    constructor(receiver: Any?) : super(0, receiver, RetryActions::class.java, "onTryAgain", "onTryAgain()V", 0) {
        kind = 1
    }

    override fun invoke() {
        when (kind) {
            0 -> (receiver as PaymentViewModel).onRefresh()
            1 -> (receiver as RetryActions).onTryAgain()
            2 -> (receiver as FlowActions).onConfirm()
            else -> (receiver as DialogActions).onDismiss()
        }
    }
}
