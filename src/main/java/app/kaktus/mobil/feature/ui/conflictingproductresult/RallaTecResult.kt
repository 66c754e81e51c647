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
}
