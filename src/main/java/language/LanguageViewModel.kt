/*
 * The language screen's view model, which holds a NavigationScope state starting at DEFAULT and
 * forwards goBack to the menu navigator.
 */
package language

import ui.arch.SharedViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import app.navigation.menu.MenuNavigator

class LanguageViewModel(
    private val navigator: MenuNavigator
) : SharedViewModel<NavigationScope, LanguageViewModelBase>(), LanguageActions {
    val state = MutableStateFlow(NavigationScope.DEFAULT)

    override val tag: String = "LanguageViewModel"

    override fun goBack() = navigator.navigateBack()
}
