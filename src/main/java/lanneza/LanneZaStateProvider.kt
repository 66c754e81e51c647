/*
 * Factory handed to the component's lazy that gets the LanneZaViewModel through withViewModel.
 */
package lanneza

import componentBase.withViewModel
import ui.arch.BaseViewModel

internal class LanneZaStateProvider(
    private val owner: ScreenComponent,
) : Function0<BaseViewModel> {
    override fun invoke(): BaseViewModel = owner.withViewModel<LanneZaViewModel>()
}
