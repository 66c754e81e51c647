/*
 * Describes one section as an optional title over an immutable list of ObreDexItem entries, which
 * is serialized through ImmutableListSerializer.
 */
package app.kaktus.mobil.feature.ui.obredex

import kotlinx.collections.immutable.ImmutableList
import kotlinx.serialization.Serializable
import serializers.ImmutableListSerializer

@Serializable
data class ObreDexSection(
    val title: String?,
    @Serializable(with = ImmutableListSerializer::class)
    val items: ImmutableList<ObreDexItem>,
)
