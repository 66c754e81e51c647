/*
 * Holds a list of security questions and the answer input for a form. fromResponse builds it from
 * a response DTO, with no question selected and a fresh input state.
 */
package app.kaktus.mobil.feature.data.model.ui.user

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.persistentListOf
import profile.UiInputState
import app.kaktus.mobil.network.rest.dto.response.ListOfSecurityQuestionsResponseDto

data class ObvoFenUiData(
    val securityQuestions: ImmutableList<SecurityQuestion> = persistentListOf(),
    val answer: UiInputState = UiInputState()
) {
    companion object {
        fun fromResponse(listOfSecurityQuestions: ListOfSecurityQuestionsResponseDto): ObvoFenUiData {
            // Each DTO entry maps to one question, so order and duplicates carry over, and an
            // empty list gives no questions.
            val questions = listOfSecurityQuestions.questionList.map {
                SecurityQuestion(
                    text = it.securityQuestionText,
                    code = it.securityQuestionCode,
                    selected = false
                )
            }
            return ObvoFenUiData(
                securityQuestions = questions.toImmutableList(),
                answer = UiInputState()
            )
        }
    }

    fun findSelectedQuestion(): SecurityQuestion? {
        // Returns null when nothing is selected; if several are flagged, the earliest in the list
        // wins.
        return securityQuestions.find { it.selected }
    }
}
