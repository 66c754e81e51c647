/*
 * Supplies the bonus screen's view model, keeping one instance per screen in its instance keeper.
 */
package calsania

import com.arkivanov.essenty.instancekeeper.getOrCreate
import zenrelio.ScreenComponent
import org.koin.core.component.get
import ui.arch.SharedViewModel

class CalsaNiaViewModelFactory(private val owner: ScreenComponent) :
    () -> SharedViewModel<*, *> {
    override fun invoke(): SharedViewModel<*, *> {
        val key = CalsaNiaViewModel::class
        // Keyed by class, so the Koin lookup runs only when the keeper holds nothing under this
        // key; otherwise the kept instance is returned.
        val viewModel = owner.context.instanceKeeper.getOrCreate(key = key) {
            owner.get<CalsaNiaViewModel>()
        }

        return viewModel
    }
}
