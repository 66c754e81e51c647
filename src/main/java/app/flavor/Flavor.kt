package app.flavor

/**
 * Closed set of build flavors, so a `when` over it needs no else branch.
 */
sealed interface Flavor {
    data object Kaktus : Flavor
    data object Mobil : Flavor, Secondary, Sectioned, Grouped

    /**
     * The flavor that shows every offering section under its title, whatever the selection; the
     * package models test for it under these names (`vendor is Flavor.Sectioned`).
     */
    sealed interface Secondary : Flavor
    sealed interface Sectioned : Flavor
    sealed interface Grouped : Flavor

    /**
     * Other names the callers use for the same two flavors. They are values, not types, so a `when`
     * that branches on them needs an else branch.
     */
    companion object {
        val KaktusFlavor: Flavor get() = Kaktus
        val StandardFlavor: Flavor get() = Kaktus
        val Default: Flavor get() = Kaktus
        val Primary: Flavor get() = Kaktus
        val Production: Flavor get() = Kaktus
        val MobilFlavor: Flavor get() = Mobil
        val Secondary: Flavor get() = Mobil
        /** The flavor whose customers must remove a conflicting product before buying (a guess). */
        val Strict: Flavor get() = Mobil
    }
}
