/*
 * Sealed base for dashboard entries, each carrying an identifying key and an ordering number.
 */
package app.kaktus.mobil.feature.data.model.ui.dashboard

import kotlinx.serialization.Serializable

@Serializable
sealed class DashboardItem {

    abstract val itemKey: String

    abstract val orderKey: Int
}
