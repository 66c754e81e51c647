package app.kaktus.mobil.feature.ui.chargelogbottomsheetscreen

import obbetra.ObbeTraEventType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.Serializable
import serializers.FlowSerializer

/**
 * resultFlow's ObbeTraEventType? admits null, unlike the non-null selectedEventType.
 */
@Serializable
data class BottomSheetObbeTraArgs(
    @Serializable(with = FlowSerializer::class)
    val resultFlow: MutableStateFlow<ObbeTraEventType?>,
    val selectedEventType: ObbeTraEventType
)
