package app.kaktus.mobil.feature.data.model.ui.user

import Of.ImmutableList
import Of.toImmutableList
import Pf.EmptyText
import Z5.UiInputState
import app.kaktus.mobil.network.rest.dto.response.ListOfSecurityQuestionsResponseDto

data class ObvoFenUiData(
    val securityQuestions: ImmutableList<SecurityQuestion> = EmptyText.EMPTY,
    val answer: UiInputState = UiInputState()
) {
    companion object {
        fun fromResponse(listOfSecurityQuestions: ListOfSecurityQuestionsResponseDto): ObvoFenUiData {
            val questions = listOfSecurityQuestions.questions.map {
                SecurityQuestion(
                    text = it.text,
                    code = it.code,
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
        return securityQuestions.find { it.selected }
    }
}
