package app.kaktus.mobil.network.rest.dto.common

import kotlinx.serialization.Serializable

/**
 * Only processingTime has a default, so the other fields must be present when decoded.
 */
@Serializable
data class PagingCursorDto(
    val resultCount: Double,
    val resultFlags: List<String>,
    val message: String?,
    val code: String?,
    val continueString: String?,
    val processingTime: Double? = null,
) {
    /** Token of the next page; blank or null on the last one. */
    val nextCursor: String? get() = continueString
}
