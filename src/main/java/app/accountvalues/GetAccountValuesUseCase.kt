/*
 * Loads the account profile from the store, refreshing it when asked, and maps it into a UI model
 * whose text fields are never null.
 */
package app.accountvalues

import app.kaktus.store.AccountStore
import app.kaktus.mobil.feature.data.model.ui.accountvalues.AccountValues
import usecase.UseCase

class GetAccountValuesUseCase(
        private val dataSource: AccountStore
) : UseCase<GetAccountValuesUseCase.Args, AccountValues>() {

    data class Args(
            val forceSync: Boolean = false
    )

    override suspend fun build(args: Args): AccountValues {
        /**
         * forceSync is false unless the caller sets it in Args.
         */
        val responseDto = dataSource.refreshAccount(args.forceSync)
        /**
         * Each DTO field that is null becomes an empty string here.
         */
        return AccountValues(
                username = responseDto.username ?: "",
                securityQuestionCode = responseDto.securityQuestionCode ?: "",
                responseDto.securityQuestionText ?: "",
                msisdn = responseDto.msisdn ?: "",
                contactPhone = responseDto.contactPhone ?: "",
                email = responseDto.contactEmail ?: ""
        )
    }


}
