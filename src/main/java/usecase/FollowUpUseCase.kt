/*
 * Adapts the product-change refresh to the UseCase shape: build wraps Params.id in the refresh's
 * Args, calls its build directly and returns what that returns.
 */
package usecase

import cyvirio.RefreshDataAfterModificationCase
import shared.ProductQuery

/**
 * The refresh that follows a finished product change: the usage, credit and offerings of the
 * changed product's kind, [Params.id], are loaded again.
 */
class FollowUpUseCase(
    private val refresh: RefreshDataAfterModificationCase,
) : UseCase<FollowUpUseCase.Params, Unit>() {

    data class Params(val id: ProductQuery)

    override suspend fun build(args: Params) = refresh.build(RefreshDataAfterModificationCase.Args(args.id))
}
