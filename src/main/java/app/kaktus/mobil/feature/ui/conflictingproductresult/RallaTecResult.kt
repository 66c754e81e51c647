package app.kaktus.mobil.feature.ui.conflictingproductresult

import kotlinx.serialization.Serializable

@Serializable
sealed class RallaTecResult {

    @Serializable
    data object None : RallaTecResult()

    @Serializable
    data object Error : RallaTecResult()

    /**
     * Only this outcome carries data, the conflicting product's id; the other three are singleton
     * objects.
     */
    @Serializable
    data class Warning(val cydeRioId: String) : RallaTecResult()

    @Serializable
    data object Blocked : RallaTecResult()

    /**
     * The names the conflict check (`RallaTecCase`) gives these outcomes: an offering that cannot be
     * bought is an error, a purchase without conflict is none, a conflicting product to remove first
     * is a warning carrying that product's id.
     */
    companion object {
        val Unavailable: RallaTecResult get() = Error
        val Allowed: RallaTecResult get() = None
        fun RemoveConflicting(targetOfferingId: String): RallaTecResult = Warning(targetOfferingId)
    }
}
