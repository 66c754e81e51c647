/*
 * Transfers credit to a phone number through AccountApi and turns a failed API result into a
 * thrown exception, so callers see either a normal return or an error.
 */
package quavomex

import app.kaktus.mobil.network.rest.dto.request.CreditTransferRequestDto

import usecase.UseCase

import network.result.converter.ApiResult

import garviria.AccountApi

data class SendCreditCase(
    val carrierApi: AccountApi,
) : UseCase<SendCreditCase.Args, Unit>() {

    data class Args(
        val amount: Double,
        val msisdn: String
    )

    override suspend fun build(args: Args) {
        val response = carrierApi.transferCredit(
            CreditTransferRequestDto(
                target = args.msisdn,
                credits = args.amount
            )
        )

        /**
         * Success yields Unit because there is nothing to return. Failure rethrows the error it
         * carries.
         */
        when(response){
            is ApiResult.Success -> {}
            is ApiResult.Failure -> throw response.error
        }
    }
}
