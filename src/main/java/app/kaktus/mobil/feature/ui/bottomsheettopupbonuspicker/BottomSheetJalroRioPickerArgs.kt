/*
 * Bundles a picker sheet's arguments: a MutableStateFlow, imported here as DataFlow, that holds a
 * nullable Boolean result, and an edit flag that is also exposed as isPickerEnabled.
 */
package app.kaktus.mobil.feature.ui.bottomsheettopupbonuspicker

import kotlinx.coroutines.flow.MutableStateFlow as DataFlow
import kotlinx.serialization.Serializable
import serializers.DataFlowSerializer

@Serializable
data class BottomSheetJalroRioPickerArgs(
    @Serializable(with = DataFlowSerializer::class)
    val resultFlow: DataFlow<Boolean?>,
    val isEditEnabled: Boolean,
) {
    /** The bonus picker reads [isEditEnabled] under this name. */
    val isPickerEnabled: Boolean get() = isEditEnabled
}
