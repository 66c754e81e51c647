/*
 * Supplies the screen's view model as a function. getOrCreate returns the instance already kept by
 * the component's instanceKeeper and asks Koin to build a new ZenlaVoViewModel only when none is
 * kept. The view model's initial load therefore runs once for each kept instance.
 */
package app.zenlavo

import app.tariff.TariffComponent
import com.arkivanov.essenty.instancekeeper.getOrCreate
import org.koin.core.component.get
import ui.arch.SharedViewModel

class ZenlaVoViewModelProvider(
    private val component: TariffComponent
) : () -> SharedViewModel<PaymentState, ZenlaVoBase> {

    override fun invoke(): SharedViewModel<PaymentState, ZenlaVoBase> {
        return component.instanceKeeper.getOrCreate { component.get<ZenlaVoViewModel>() }
    }
}
