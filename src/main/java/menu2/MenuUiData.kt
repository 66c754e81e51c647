/*
 * Holds the menu screen's roaming flag, tariff flag and optional add-banner data, with an all-off
 * default.
 */
package menu2

import app.kaktus.mobil.feature.data.model.ui.common.AddBannerData

data class MenuUiData(
    val isRoamingActive: Boolean,
    val isTariffActive: Boolean,
    val addBannerData: AddBannerData?,
) {
    companion object {
        val EMPTY = MenuUiData(
            isRoamingActive = false,
            isTariffActive = false,
            addBannerData = null,
        )
    }
}
