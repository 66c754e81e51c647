/*
 * User actions of the tariff selection screen, implemented by SoldeNorViewModel.
 */
package soldenor

import zenlavo.TariffUiDataItem

interface SoldeNorActions {
    fun selectTariff(tariffUiDataItem: TariffUiDataItem)
    fun activateSelectedTariff()
    fun onBackClick()
    fun loadTariffs()
    fun refreshTariffs()
}
