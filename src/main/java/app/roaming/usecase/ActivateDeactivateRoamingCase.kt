/*
 * Switches the roaming product on or off through ProductsStore and reports the outcome as a
 * DeactivationResult. build first fetches the roaming products and takes the first one. It then
 * either sends an activation request keyed by the product's offering id, or a deactivation request
 * keyed by its id with auto-renew turned off. Only the deactivation path reads a status from the
 * store's reply.
 */
package app.roaming.usecase

import app.kaktus.mobil.feature.ui.deactivate.DeactivationResult
import app.kaktus.mobil.network.rest.dto.request.ActivateProductRequest
import app.kaktus.mobil.network.rest.dto.request.DeactivateProductRequestDto
import shared.ProductQuery
import store.ProductsStore
import usecase.UseCase

class ActivateDeactivateRoamingCase(
    private val roamingRepository: ProductsStore
) : UseCase<ActivateDeactivateRoamingCase.Args, DeactivationResult>() {

    override suspend fun build(args: Args): DeactivationResult {
        val productQuery = ProductQuery.ROAMING
        // With no roaming product, the ids in both requests below fall back to empty strings
        // instead of failing here.
        val roamingProduct = roamingRepository.fetchProducts(productQuery, true).firstOrNull()
        if (args.activate) {
            roamingRepository.activateProduct(
                ActivateProductRequest(
                    action = ActivateProductRequest.Action.ACTIVATE,
                    addOnProductOfferingIds = emptyList(),
                    category = ActivateProductRequest.Category.CREDIT,
                    offeringId = roamingProduct?.offeringId.orEmpty(),
                ), productQuery
            )
            // Activation reports Done without reading anything from the store's reply.
            return DeactivationResult.Done
        }

        // deactivatedId uses the product id, while product uses the offering id.
        val request = DeactivateProductRequestDto(
            deactivatedId = roamingProduct?.id ?: "",
            product = roamingProduct?.offeringId.orEmpty(),
            turnOffAutoRenew = true
        )

        val newQuota = roamingRepository.deactivateProduct(request, productQuery)
        // The first order state means the order is done, the second one that it is still pending
        return when (newQuota.status.code.ordinal) {
            0 -> DeactivationResult.Done
            // Any status beyond the first two ordinals throws instead of mapping to a result.
            1 -> DeactivationResult.Pending
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * activate true takes the activation path; false takes the deactivation path.
     */
    data class Args(val activate: Boolean)

    companion object {
        /** [Args] under the name the roaming view model builds them. */
        fun ActivationArgs(activate: Boolean) = Args(activate)
    }
}
