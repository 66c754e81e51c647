/*
 * Orders usage group placeholders by their type; the cast throws ClassCastException if an element
 * is not a DashboardUsageGroupPlaceholder.
 */
package H5

import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUsageGroupPlaceholder

class UsageGroupPlaceholderComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as DashboardUsageGroupPlaceholder).type, (o2 as DashboardUsageGroupPlaceholder).type)
    }
}
