/*
 * Adapts a String callback into onEmailChanged calls on the receiver.
 */
package app.forgotpassword

import garrarex.OrderSummaryCallbacks

class StringEventForwarder(private val receiver: OrderSummaryCallbacks) : (String) -> Unit {
    override fun invoke(p1: String) {
        receiver.onEmailChanged(p1)
    }

}
