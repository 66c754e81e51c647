/*
 * Carries no real data; the force-update state holds only a default stub string.
 */
package app.forceupdate

data class ForceUpdateViewState(
    val stub: String = ""
)
