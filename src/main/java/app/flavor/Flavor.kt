package app.flavor

/**
 * Closed set of build flavors, so a `when` over it needs no else branch.
 */
sealed interface Flavor {
    data object Kaktus : Flavor
    data object Mobil : Flavor
}
