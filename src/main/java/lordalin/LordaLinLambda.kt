/*
 * Opens the payment details through the signed-in navigator whenever the run it is attached to
 * reports a result. The result value itself is not read.
 */
package lordalin

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator

/**
 * The result callback of a use case run by the signed-in navigation; [kind] 2 is the payment card
 * change: once it is done, the payment details open.
 */
class LordaLinLambda(
    private val kind: Int,
    private val navigator: SignedInNavigator,
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        navigator.showPaymentDetails()
        return Unit
    }
}
