package app.kaktus.mobil.feature.ui.contactpermission

import Uf.V_2
import kotlinx.serialization.Serializable
import serialization.FlowSerializer

/**
 * resultFlow is serialized through FlowSerializer and defaults to null, so callers may omit it.
 */
@Serializable
data class ContactPermissionArgs(
    @Serializable(with = FlowSerializer::class) val resultFlow: V_2<Unit?>? = null
)
