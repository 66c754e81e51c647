package app.kaktus.mobil.feature.ui.obredex

import kotlinx.collections.immutable.ImmutableList
import kotlinx.serialization.Serializable
import serializers.ImmutableListSerializer

/**
 * Items go through ImmutableListSerializer; sectionTitle may be null.
 */
@Serializable
data class ObreDexSection(
    val sectionTitle: String?,
    @Serializable(with = ImmutableListSerializer::class)
    val sectionItems: ImmutableList<ObreDexItem>,
)
