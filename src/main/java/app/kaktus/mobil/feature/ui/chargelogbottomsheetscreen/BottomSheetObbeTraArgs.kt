package app.kaktus.mobil.feature.ui.chargelogbottomsheetscreen

import obbetra.ObbeTraEventType
import Uf.V_2
import kotlinx.serialization.Serializable
import serializers.FlowSerializer

/**
 * resultFlow's ObbeTraEventType? admits null, unlike the non-null selectedEventType.
 */
@Serializable
internal data class BottomSheetObbeTraArgs(
    @Serializable(with = FlowSerializer::class)
    val resultFlow: V_2<ObbeTraEventType?>,
    val selectedEventType: ObbeTraEventType
)
