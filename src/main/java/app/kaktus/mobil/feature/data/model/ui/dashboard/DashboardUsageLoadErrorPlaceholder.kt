/*
 * Dashboard entry that carries a list of usage items and by default takes a fixed error key and
 * the largest possible Int as its order key.
 */
package app.kaktus.mobil.feature.data.model.ui.dashboard

import kotlinx.collections.immutable.PersistentList

data class DashboardUsageLoadErrorPlaceholder(
  override val itemKey: String = "USAGE_ERROR",
  override val orderKey: Int = Int.MAX_VALUE,
  val data: PersistentList<UsageItem>,
) : DashboardItem() {

  companion object
}
