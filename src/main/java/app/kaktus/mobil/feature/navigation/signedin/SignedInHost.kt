/*
 * Exposes the SignedInNavigator through which other components drive signed-in navigation.
 */
package app.kaktus.mobil.feature.navigation.signedin

/** What holds the signed-in navigation and lets others move it on. */
interface SignedInHost {
    val navigator: SignedInNavigator
}
