/*
 * Submits one security question answer by wrapping the question code and answer in a request DTO
 * and passing it to the store, returning nothing.
 */
package securityquestion

import app.kaktus.mobil.network.rest.dto.request.SecurityQuestionRequestDto
import store.SecurityQuestionsStore
import usecase.UseCase

data class ObvoFenCase(private val securityQuestionsStore: SecurityQuestionsStore) :
    UseCase<ObvoFenCase.Args, Unit>() {

    override suspend fun build(args: Args) {
        val request = SecurityQuestionRequestDto(
            securityQuestionCode = args.securityQuestionCode,
            securityQuestionAnswer = args.answer
        )
        // Nothing is caught here, so any failure from the store reaches the caller.
        securityQuestionsStore.submitSecurityAnswers(request)
    }

    data class Args(val securityQuestionCode: String, val answer: String)
}
