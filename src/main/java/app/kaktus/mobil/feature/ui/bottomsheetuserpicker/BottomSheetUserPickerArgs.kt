/*
 * Pairs an immutable list of picker items with a MutableStateFlow that holds one item or null.
 */
package app.kaktus.mobil.feature.ui.bottomsheetuserpicker

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.Serializable
import serializers.FlowSerializer
import serializers.ImmutableListSerializer

/**
 * Each property names its own serializer, since kotlinx.serialization has no built-in one for
 * MutableStateFlow or ImmutableList.
 */
@Serializable
data class BottomSheetUserPickerArgs(
    @Serializable(with = FlowSerializer::class)
    val resultFlow: MutableStateFlow<BottomSheetUserPickerItem?>,
    @Serializable(with = ImmutableListSerializer::class)
    val users: ImmutableList<BottomSheetUserPickerItem>
)
