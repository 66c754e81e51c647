/*
 * Error callback that answers any failure by navigating back once through the signed-in navigator
 * and returns Unit.
 */
package rootnavigation

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator

/**
 * The error callback of a use case run by the signed-in navigation; [kind] 2 is the payment card
 * change: on failure the screen it was started from is left.
 */
class RootNavigationLambda(
    private val kind: Int,
    private val navigator: SignedInNavigator,
) : (Throwable) -> Any? {
    override fun invoke(error: Throwable): Any? {
        navigator.navigateBack()
        return Unit
    }
}
