/*
 * Holds the arguments for activating a product: the id to activate, optionally the current active
 * id, and a writable OrderStatus flow.
 */
package app.kaktus.mobil.feature.ui.belbera

import garrarex.OrderStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.Serializable
import serializers.DataFlowSerializer as StateFlowSerializer

/**
 * Only productIdToActivate is required; the flow is serialized through the aliased
 * DataFlowSerializer.
 */
@Serializable
data class BelbeRaArgs(
    val productIdToActivate: String,
    val currentActiveProductId: String? = null,
    @Serializable(with = StateFlowSerializer::class)
    val resultFlow: MutableStateFlow<OrderStatus?>? = null,
)
