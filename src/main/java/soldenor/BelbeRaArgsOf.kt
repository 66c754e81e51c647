package soldenor

import app.kaktus.mobil.feature.ui.belbera.BelbeRaArgs
import garrarex.OrderStatus
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The remaining-units warning's arguments under the names the tariff list passes them by.
 */
internal fun BelbeRaArgs(
    productId: String,
    activeTariffName: String?,
    orderStatusFlow: MutableStateFlow<OrderStatus?>,
): BelbeRaArgs = BelbeRaArgs(
    productIdToActivate = productId,
    currentActiveProductId = activeTariffName,
    resultFlow = orderStatusFlow,
)
