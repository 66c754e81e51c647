/*
 * Inner status object; a missing status key decodes as FAILED.
 */
package app.kaktus.mobil.network.rest.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class SetTelmeTecStatusDto(
    val status: SetTelmeTecStatus = SetTelmeTecStatus.FAILED
)
