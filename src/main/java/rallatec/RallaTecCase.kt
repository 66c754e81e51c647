/*
 * Decides whether the offering with the given id may be activated, using a product list fetched
 * with caching disallowed. The target's permitted ACTIVATE action is checked first. Its conflicts
 * are then matched only against offerings that are ACTIVE or TERMINATED. The first matching
 * conflict's type, and for CONFLICTING the injected Flavor, picks among Allowed,
 * RemoveConflicting, Blocked and Unavailable.
 */
package rallatec

import app.kaktus.mobil.feature.ui.conflictingproductresult.RallaTecResult
import app.kaktus.mobil.network.rest.dto.common.AllowedActionDto.ActionType
import app.kaktus.mobil.network.rest.dto.common.ConflictDto.ConflictType
import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.flavor.Flavor
import shared.ProductQuery
import store.ProductsStore
import usecase.UseCase

class RallaTecCase(
	private val productRepository: ProductsStore,
	private val customerType: Flavor,
) : UseCase<RallaTecCase.Args, RallaTecResult>() {

	data class Args(
		val targetProductId: String,
		val productType: ProductQuery,
	)

	companion object {
		/** The arguments under the names the SMS screen passes: the product to buy and its kind. */
		fun Args(productCode: String, query: ProductQuery) = Args(targetProductId = productCode, productType = query)
	}

	override suspend fun build(args: Args): RallaTecResult {
		val products = productRepository.fetchProducts(args.productType, allowCache = false)

		// A missing target throws IllegalStateException instead of returning a result, so callers
		// see a failure rather than Unavailable.
		val product = products.find { it.offeringId == args.targetProductId }
			?: error("did not find product for sale")

		val allowedAction = product.allowedActions.find { it.action == ActionType.ACTIVATE && it.allowed }
		// Without an allowed ACTIVATE action, conflicts are never looked at.
		if (allowedAction == null) return RallaTecResult.Unavailable

		val relevantProducts = products.filter { it.status == ProductOfferingDto.Status.ACTIVE || it.status == ProductOfferingDto.Status.TERMINATED }
		// Conflicts pointing at offerings in any other status are ignored. For example, if the
		// only conflict targets an offering in neither status, the result is Allowed.
		val conflict = if (relevantProducts.isEmpty()) {
			null
		} else {
			allowedAction.conflicts.find { conflict -> relevantProducts.any { it.offeringId == conflict.targetOfferingId } }
		}

		return if (conflict != null) {
			// Throws if the matched conflict carries no target id, since RemoveConflicting needs
			// it.
			val targetOfferingId = checkNotNull(conflict.targetOfferingId) { "conflict targetOfferingId is null" }
			when (conflict.type) {
				// Only Flavor.Strict is asked to remove the conflicting offering; every other
				// flavor proceeds as Allowed.
				ConflictType.CONFLICTING -> when (customerType) {
					Flavor.Strict -> RallaTecResult.RemoveConflicting(targetOfferingId = targetOfferingId)

					else -> RallaTecResult.Allowed
				}

				ConflictType.BLOCKING -> RallaTecResult.Blocked

				// An unrecognised conflict type is reported the same way as a missing ACTIVATE
				// permission.
				ConflictType.UNKNOWN -> RallaTecResult.Unavailable
			}
		} else {
			RallaTecResult.Allowed
		}
	}
}
