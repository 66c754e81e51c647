/*
 * Fetches the security question list from the store and turns the response into ObvoFenUiData for
 * the UI in a single suspend call.
 */
package securityquestion

import app.kaktus.mobil.feature.data.model.ui.user.ObvoFenUiData
import app.kaktus.mobil.network.rest.dto.response.ListOfSecurityQuestionsResponseDto
import store.SecurityQuestionsStore
import usecase.UseCase

class GetObvoFenUiDataCase(private val repository: SecurityQuestionsStore) :
    UseCase<GetObvoFenUiDataCase.Args, ObvoFenUiData>() {

    override suspend fun build(args: Args): ObvoFenUiData {
        // forceSync goes straight to the store, which decides whether to bypass its cached data.
        val response: ListOfSecurityQuestionsResponseDto = repository.fetchSecurityQuestions(args.forceSync)

        return ObvoFenUiData.fromResponse(response)
    }

    data class Args(val forceSync: Boolean)
}
