/*
 * Stored as a plain () -> Unit callback. kind is only kept as a property, and every invoke opens
 * the tariff.
 */
package app.ui.screens

import app.dashboard.DashboardView

/**
 * The dashboard's bundle placeholder card action ([kind] 3): with no bundle yet, it opens the
 * tariff (the prepaid tab), where one can be bought.
 */
class AnalyticsReference(val kind: Int, private val actions: DashboardView) : () -> Unit {
    override fun invoke() = actions.onOpenTariff()
}
