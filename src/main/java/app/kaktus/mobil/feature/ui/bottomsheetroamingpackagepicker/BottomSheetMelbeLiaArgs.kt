package app.kaktus.mobil.feature.ui.bottomsheetroamingpackagepicker

import app.kaktus.mobil.feature.ui.roaming.RoamingEventType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.Serializable
import serializers.DataFlowSerializer

/**
 * The sheet reports the picked country list or package back through [resultFlow].
 */
@Serializable
data class BottomSheetMelbeLiaArgs(
    @Serializable(with = DataFlowSerializer::class)
    val resultFlow: MutableStateFlow<RoamingEventType?>
)
