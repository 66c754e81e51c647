package app.kaktus.mobil.feature.ui.deactivate

import kotlinx.serialization.Serializable

/**
 * There are only two singleton outcomes, so a when over them needs no else branch.
 */
@Serializable
sealed class DeactivationResult {

    /** The outcomes in which nothing was changed. */
    @Serializable
    sealed class Failure : DeactivationResult()

    /** The outcomes in which the change was made or ordered. */
    @Serializable
    sealed class Success : DeactivationResult()

    @Serializable
    data object Failed : Failure()

    @Serializable
    data object OK : Success()

    /** Roaming was switched on or off at once. */
    @Serializable
    data object Done : Success()

    /** The roaming switch-off was ordered and is still being processed. */
    @Serializable
    data object Pending : Success()
}
