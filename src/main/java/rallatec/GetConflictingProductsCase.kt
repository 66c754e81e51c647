/*
 * Finds the user's products that stand against activating a target offering. It fetches the
 * products of the asked type and reads the conflict list of the target's allowed ACTIVATE action.
 * It then keeps only the active or terminated products named in that list.
 */
package rallatec

import app.kaktus.mobil.network.rest.dto.common.AllowedActionDto.ActionType
import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import shared.ProductQuery
import store.ProductsStore
import usecase.UseCase

/**
 * The user's products that stand against activating the target offering: the active or
 * terminated products its ACTIVATE action lists as conflicts (the same rule as [RallaTecCase]).
 */
class GetConflictingProductsCase(
	private val productRepository: ProductsStore,
) : UseCase<GetConflictingProductsCase.Args, List<ProductOfferingDto>>() {

	data class Args(
		val targetProductId: String,
		val productType: ProductQuery,
	)

	override suspend fun build(args: Args): List<ProductOfferingDto> {
		/**
		 * allowCache is false, so this call does not take the products from the store's cache.
		 */
		val products = productRepository.fetchProducts(args.productType, allowCache = false)
		/**
		 * An unknown target, no allowed ACTIVATE action or a null conflict list each give an empty
		 * list, and the result is then empty.
		 */
		val conflicts = products.find { it.offeringId == args.targetProductId }
			?.allowedActions?.find { it.action == ActionType.ACTIVATE && it.allowed }
			?.conflicts.orEmpty()
		/**
		 * For example, conflicts naming offerings A and B, with A active and B in another status,
		 * return only A.
		 */
		return products.filter { product ->
			(product.status == ProductOfferingDto.Status.ACTIVE || product.status == ProductOfferingDto.Status.TERMINATED) &&
				conflicts.any { it.targetOfferingId == product.offeringId }
		}
	}
}
