/*
 * Serializable argument holder with one optional Unit? state flow, encoded through FlowSerializer,
 * that can carry a completion signal.
 */
package app.kaktus.mobil.feature.ui.contactpermission

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.Serializable
import serialization.FlowSerializer

@Serializable
data class ContactPermissionArgs(
    @Serializable(with = FlowSerializer::class) val resultFlow: MutableStateFlow<Unit?>? = null
)
