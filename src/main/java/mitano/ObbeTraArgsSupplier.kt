/*
 * Returns a new Koin ParametersHolder holding the bottom sheet args on every call, for view model
 * lookup.
 */
package mitano

import app.kaktus.mobil.feature.ui.chargelogbottomsheetscreen.BottomSheetObbeTraArgs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class ObbeTraArgsSupplier(private val args: BottomSheetObbeTraArgs) :
    () -> ParametersHolder {

    override fun invoke(): ParametersHolder {
        return parametersOf(this.args)
    }
}
