package app.kaktus.mobil.feature.ui.deactivate

import Uf.V_2
import app.kaktus.mobil.feature.data.model.ui.common.UsageUnit
import app.kaktus.mobil.feature.data.model.ui.product.ProductType
import kotlinx.serialization.Serializable
import serialization.FlowSerializer

/**
 * Only blockedProductId and resultFlow default to null; every other field must be supplied.
 * resultFlow is serialized through FlowSerializer.
 */
@Serializable
data class DeactivationArgs(
    val packageMode: ProductType,
    val deactivationMode: DeactivationMode,
    val unit: List<UsageUnit>,
    val productId: String,
    val productInstanceId: String,
    val blockedProductId: String? = null,
    @Serializable(with = FlowSerializer::class) val resultFlow: V_2<DeactivationResult?>? = null
)
