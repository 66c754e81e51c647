/*
 * Dashboard entry for the recharge benefit offer, with a fixed default item key and an order key
 * the caller must supply.
 */
package app.kaktus.mobil.feature.data.model.ui.dashboard

data class DashboardRechargeBenefitOffer(
    override val itemKey: String = "recharging_benefit",
    override val orderKey: Int,
) : DashboardItem() {

    companion object
}
