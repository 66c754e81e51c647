/*
 * Serializable response holding the list of security questions.
 */
package app.kaktus.mobil.network.rest.dto.response

import app.kaktus.mobil.network.rest.dto.common.SecurityQuestionDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ListOfSecurityQuestionsResponseDto(
    @SerialName("question")
    val questionList: List<SecurityQuestionDto>
) {
    constructor() : this(emptyList())
}
