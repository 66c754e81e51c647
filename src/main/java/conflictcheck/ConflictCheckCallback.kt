/*
 * Sets up a use-case run that checks a data product for conflicts before it is bought, writing
 * every step into the data view model's state flow. invoke attaches the start, result and error
 * callbacks to the builder. onResult then routes by result type to the order summary, to a
 * blocking deactivation, or to the error border.
 */
package conflictcheck

import app.kaktus.mobil.feature.data.model.ui.packages.Package
import app.kaktus.mobil.feature.ui.conflictingproductresult.RallaTecResult
import app.kaktus.mobil.feature.ui.deactivate.DeactivationArgs
import app.kaktus.mobil.feature.ui.deactivate.DeactivationMode
import app.kaktus.mobil.feature.ui.ordersummary.OrderSummaryArgs
import datascreen.DataViewModel
import shared.ProductQuery
import usage.LoadingStatus
import usecase.UseCaseExecutionScopeBuilder

/**
 * The conflict check before the data screen buys [productId] ([kind] 1 is the data screen, the
 * only one that uses it). The purchase button loads while it runs. With no conflict the order
 * summary opens; a conflicting package opens its deactivation first, with [productId] to buy
 * afterwards; a blocked product or a failed check marks the purchase with the error border.
 */
class ConflictCheckCallback(
    private val kind: Int,
    private val viewModel: DataViewModel,
    private val productId: String,
) : (UseCaseExecutionScopeBuilder<RallaTecResult>) -> Unit {

    override fun invoke(builder: UseCaseExecutionScopeBuilder<RallaTecResult>) {
        // The state flow is taken once, and each callback copies its current value, so fields
        // written in the meantime survive.
        val state = viewModel.uiState
        builder.onStart = {
            state.value = state.value.copy(purchaseButtonState = LoadingStatus.LOADING, showPurchaseErrorBorder = false)
        }
        builder.onNext = { result -> onResult(result) }
        builder.onError = { error ->
            viewModel.logError(error)
            state.value = state.value.copy(purchaseButtonState = LoadingStatus.IDLE, showPurchaseErrorBorder = true)
        }
    }

    /** The check's outcome: the purchase goes on, a conflicting package is deactivated first, or the border shows. */
    fun onResult(result: RallaTecResult) {
        val state = viewModel.uiState
        // Loading ends for every outcome before the branch is chosen.
        state.value = state.value.copy(purchaseButtonState = LoadingStatus.IDLE)
        // None is matched by equality and Warning by type; any other result falls through to the
        // error border.
        if (result == RallaTecResult.None) {
            viewModel.navigator.openOrderSummary(OrderSummaryArgs(productId, ProductQuery.DATA))
        } else if (result is RallaTecResult.Warning) {
            // Finds the shown package whose productId equals the warning's cydeRioId. With no
            // match, the deactivation gets an empty unit list and an empty instance id.
            // blockedProductId carries the product this screen was buying.
            val conflicting: Package? = state.value.contentData.packages.firstOrNull { it.productId == result.cydeRioId }
            viewModel.navigator.openDeactivation(
                DeactivationArgs(
                    packageMode = ProductQuery.DATA,
                    deactivationMode = DeactivationMode.BLOCKING_DEACTIVATION,
                    unit = conflicting?.packageItems?.map { it.ratio.unused }.orEmpty(),
                    productId = result.cydeRioId,
                    productInstanceId = conflicting?.productInstanceId.orEmpty(),
                    blockedProductId = productId,
                ),
            )
        } else {
            state.value = state.value.copy(showPurchaseErrorBorder = true)
        }
    }
}
