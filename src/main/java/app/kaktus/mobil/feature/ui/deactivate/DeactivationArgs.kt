/*
 * Groups the product, instance, query mode, deactivation mode and usage units into one
 * serializable argument object.
 */
package app.kaktus.mobil.feature.ui.deactivate

import app.kaktus.mobil.feature.data.model.ui.common.UsageUnit
import shared.ProductQuery
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.Serializable
import serialization.FlowSerializer

/**
 * Only blockedProductId and resultFlow may be omitted, both defaulting to null; the flow, encoded
 * with FlowSerializer, can carry a DeactivationResult back.
 */
@Serializable
data class DeactivationArgs(
    val packageMode: ProductQuery,
    val deactivationMode: DeactivationMode,
    val unit: List<UsageUnit>,
    val productId: String,
    val productInstanceId: String,
    val blockedProductId: String? = null,
    @Serializable(with = FlowSerializer::class) val resultFlow: MutableStateFlow<DeactivationResult?>? = null
)
