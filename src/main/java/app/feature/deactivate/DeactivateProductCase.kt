/*
 * Turns DeactivateProductArgs into the store's request DTO and returns the OrderResponseDto the
 * store gives back. id becomes the product instance, productId the offering code and forced the
 * immediate-termination flag, and packageId goes to the store beside the request.
 */
package app.feature.deactivate

import app.kaktus.mobil.network.rest.dto.request.DeactivateProductRequestDto
import app.kaktus.mobil.network.rest.dto.response.OrderResponseDto
import shared.ProductQuery
import store.ProductsStore
import usecase.UseCase

/**
 * Deactivates one product instance; the store then reloads the products of [DeactivateProductArgs.packageId].
 */
class DeactivateProductCase(
    private val productsStore: ProductsStore,
) : UseCase<DeactivateProductCase.DeactivateProductArgs, OrderResponseDto>() {

    /**
     * [forced] ends the product at once; otherwise only its renewal is turned off.
     */
    data class DeactivateProductArgs(
        val id: String,
        val productId: String,
        val forced: Boolean,
        val packageId: ProductQuery,
    )

    /**
     * Failures of the store call are not caught here and propagate out of build.
     */
    override suspend fun build(args: DeactivateProductArgs): OrderResponseDto =
        productsStore.deactivateProduct(
            DeactivateProductRequestDto(
                productInstanceId = args.id,
                productOfferingCode = args.productId,
                immediateTermination = args.forced,
            ),
            args.packageId,
        )
}
