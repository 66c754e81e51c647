/*
 * Re-runs TariffScreen with every argument it captured, serving as the restart body for that
 * composable's recompose scope. Its fields mirror TariffScreen's parameters in the same order.
 */
package tariff.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import usage.LoadingStatus
import zenlavo.SoldeNorStatus
import zenlavo.TariffUiDataItem

class RenewalSectionContent(
    private val uiData: TariffUiDataItem,
    private val status: SoldeNorStatus,
    private val loadingStatus: LoadingStatus,
    private val onRefresh: () -> Unit,
    private val onOpenSettings: () -> Unit,
    private val onChangeTariff: () -> Unit,
    private val onRenewTariff: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The lowest bit is set on the stored changed value before updateChangedFlags. For example, a
     * stored 6 becomes 7.
     */
    override fun invoke(composer: Composer, recomposeFlags: Int) {
        TariffScreen(
            uiData, status, loadingStatus,
            onRefresh, onOpenSettings, onChangeTariff, onRenewTariff, modifier, composer,
            updateChangedFlags(changed or 1)
        )
    }
}
