/*
 * Holds one group name together with the tariff items listed under it.
 */
package zenlavo

import kotlinx.collections.immutable.ImmutableList

data class SoldeNorGroup(
    val groupName: String,
    val tariffs: ImmutableList<TariffUiDataItem>
)
