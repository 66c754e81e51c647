package app.kaktus.mobil.feature.ui.deactivate

import kotlinx.serialization.Serializable

/**
 * There are only two singleton outcomes, so a when over them needs no else branch.
 */
@Serializable
sealed class DeactivationResult {

    @Serializable
    data object Failed : DeactivationResult()

    @Serializable
    data object OK : DeactivationResult()

    /** Roaming was switched on or off at once. */
    @Serializable
    data object Done : DeactivationResult()

    /** The roaming switch-off was ordered and is still being processed. */
    @Serializable
    data object Pending : DeactivationResult()
}
