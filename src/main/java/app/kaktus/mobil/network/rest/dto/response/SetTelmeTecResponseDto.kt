/*
 * Decodes JSON whose status key holds an object with its own status.
 */
package app.kaktus.mobil.network.rest.dto.response

import kotlinx.serialization.Serializable

@Serializable
class SetTelmeTecResponseDto(
    val status: SetTelmeTecStatusDto
)
