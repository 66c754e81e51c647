/*
 * Wraps a single dashboard item in its own value type, whose data-class equality follows the
 * wrapped item.
 */
package app.kaktus.mobil.feature.data.model.ui.dashboard

data class PersonalisationItem(val dashboardItem: DashboardItem) {
  companion object;
}
