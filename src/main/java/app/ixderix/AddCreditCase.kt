/*
 * Turns a top-up request into a payment URL string. The arguments become a credit request that is
 * sent through the account API. On success, the returned parameters are added to the returned URL
 * as query parameters. A failed call is thrown instead of returned.
 */
package app.ixderix

import app.kaktus.mobil.network.rest.dto.request.CreditAddRequestDto
import network.result.converter.ApiResult
import usecase.UseCase
import garviria.AccountApi
import lambdas.urlBuilder

data class AddCreditCase(
    val kaktusMobilApi: AccountApi,
) : UseCase<AddCreditCase.Args, String>()  {
    override suspend fun build(args: Args): String {


        val dto = CreditAddRequestDto(
            amount = args.amount,
            msisdn = args.msisdn,
            saveCardCustomer = args.saveCard
        )

        // Callers of build get an exception on failure, never an ApiResult.
        return when (val result = kaktusMobilApi.addCredit(dto)) {
            is ApiResult.Success -> {

                val urlRes = result.data

                // Copy the returned parameters into the query of the payment URL
                val urlBuilder = urlRes.url.urlBuilder()
                // A null params map leaves the URL with only the query it already had.
                urlRes.params?.forEach { (name, value) ->
                    urlBuilder.queryParams.add(name, value)
                }

                urlBuilder.build()

            }
            is ApiResult.Failure -> throw result.error
        }
    }

    /**
     * The field order differs from the companion factory, which takes amount first, so its call
     * uses named arguments to keep the values matched.
     */
    data class Args(
        val saveCard: Boolean,
        val amount: Double,
        val msisdn: String
    )

    companion object {
        /** The arguments under the names the top-up screen gives them. */
        fun AddCreditCaseArgs(amount: Double, phoneNumber: String, saveCard: Boolean) =
            Args(saveCard = saveCard, amount = amount, msisdn = phoneNumber)
    }
}
