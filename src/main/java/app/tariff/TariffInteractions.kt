/*
 * Lists the actions the tariff screen can trigger, all implemented by TariffViewModel.
 */
package app.tariff

import zenlavo.TariffUiDataItem

interface TariffInteractions {
    fun goBack()
    fun openDetails()
    fun reloadCached()
    fun reloadFresh()
    fun selectTariff(tariff: TariffUiDataItem)
    fun openOrderSummary()
    fun openRemainingUnits()
}
