/*
 * Builds dashboard placeholders for usage types that have no data, so each such type still gets a
 * labelled slot. createPlaceholders scans every UsageType except UNKNOWN and VOICE_SMS. It checks
 * both the typed groups and the packages of all bundles, then returns the missing types ordered by
 * keys taken from sortingKeys.
 */
package app.kaktus.mobil.feature.data.model.ui.dashboard

import usage.UsageType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import text.TitleText

@Serializable
data class DashboardUsageGroupPlaceholder(override val itemKey: String = "", override val orderKey: Int = Int.MAX_VALUE, val type: UsageType) : DashboardItem() {
    /**
     * The label is derived from type at construction and left out of serialization, so a decoded
     * instance recomputes it.
     */
    @Transient
    val label: TitleText = type.title()

    companion object {
        // Adds a placeholder for every usage type that has neither a typed group nor an item in any bundle
        fun createPlaceholders(typedUsages: ArrayList<DashboardUsageTypedGroup>, bundleUsages: ArrayList<DashboardUsageBundleGroup>, sortingKeys: Map<String, Int>): ImmutableList<DashboardUsageGroupPlaceholder> {
            val placeholders = mutableListOf<DashboardUsageGroupPlaceholder>()

            for (type in UsageType.values()) {
                if (type != UsageType.UNKNOWN && type != UsageType.VOICE_SMS) {
                    // A type passes when no typed group has it; with an empty list, every type
                    // passes.
                    if (typedUsages.isEmpty() || typedUsages.any { it.type == type }.not()) {
                        // This flattens the packages of all bundles, so a type covered by any
                        // bundle gets no placeholder.
                        if (bundleUsages.map { it.packages }.flatten().any { it.type == type }.not())
                            // A type missing from sortingKeys falls back to Int.MAX_VALUE. For
                            // example, with keys {DATA: 2}, DATA sorts before every unkeyed type.
                            placeholders.add(DashboardUsageGroupPlaceholder(itemKey = type.name, orderKey = sortingKeys[type.name] ?: Int.MAX_VALUE, type = type))
                    }
                }
            }

            // The sort is stable, so types with equal keys keep the UsageType declaration order.
            if (placeholders.size > 1) placeholders.sortWith(compareBy { it.orderKey })

            return placeholders.toImmutableList()
        }
    }
}
