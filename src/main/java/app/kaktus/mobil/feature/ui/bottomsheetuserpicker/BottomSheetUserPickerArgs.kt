package app.kaktus.mobil.feature.ui.bottomsheetuserpicker

import Of.b_2
import Uf.V_2
import kotlinx.serialization.Serializable
import serializers.FlowSerializer
import serializers.ImmutableListSerializer

/**
 * Each field names its own serializer; resultFlow's item type is nullable, so it can carry null.
 */
@Serializable
internal data class BottomSheetUserPickerArgs(
    @Serializable(with = FlowSerializer::class)
    val resultFlow: V_2<BottomSheetUserPickerItem?>,
    @Serializable(with = ImmutableListSerializer::class)
    val users: b_2<BottomSheetUserPickerItem>
)
