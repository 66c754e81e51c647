/*
 * Activates the favorite-number product for a chosen number and maps the server's reply to an
 * order-summary action. The product's internalId comes from the stored product list. The request
 * carries the number characteristics, credit payment and an activate action, and is sent through
 * the same products store.
 */
package domain.tariff

import app.kaktus.mobil.network.rest.dto.common.RequestProductCharacteristicDto
import app.kaktus.mobil.network.rest.dto.request.ActivateProductRequest
import app.kaktus.mobil.network.rest.dto.common.ProductCharacteristicID as CharacteristicName
import shared.ProductQuery
import usecase.UseCase
import ordersummary.OrderSummaryAction
import store.ProductsStore

class SetFavoriteNumberCase(
    private val productRepository: ProductsStore,
) : UseCase<SetFavoriteNumberCase.Args, OrderSummaryAction>() {

    data class Args(
        val oldNumber: String,
        val newNumber: String,
    )

    override suspend fun build(args: Args): OrderSummaryAction {
        /**
         * first() throws NoSuchElementException if the favorite-number product list is empty.
         * forceSync is false, so no sync is forced before reading.
         */
        val internalId = productRepository.fetchProducts(ProductQuery.FAVORITE_NUMBER, false).first().internalId
        val payment = ActivateProductRequest.PaymentType.CREDIT
        val action = ActivateProductRequest.Action.ACTIVATE

        val characteristics = mutableListOf<RequestProductCharacteristicDto>()

        /**
         * OLD_MSISDN is sent only when a number is being replaced. With a blank oldNumber, such as
         * a first-time choice, the request carries TOP_MSISDN alone.
         */
        if (args.oldNumber.isNotBlank()) {
            characteristics.add(RequestProductCharacteristicDto(CharacteristicName.OLD_MSISDN, args.oldNumber))
        }
        characteristics.add(RequestProductCharacteristicDto(CharacteristicName.TOP_MSISDN, args.newNumber))

        val request = ActivateProductRequest(
            internalId,
            characteristics,
            payment,
            action = action
        )

        val response = productRepository.activateProduct(request, ProductQuery.FAVORITE_NUMBER)

        // Ordinals of the response statuses that count as a successful activation
        when (response.status.ordinal) {
            // Matching is by enum position, so reordering the status enum changes which statuses
            // count as success. Any other status makes build throw IllegalStateException naming
            // that status.
            1,
            4,
            5,
            6
                -> return OrderSummaryAction.OrderSummaryConfirmation

            else -> error("Invalid response from server ${response.status}")
        }
    }
}
