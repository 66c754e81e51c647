package language

import ui.arch.SharedViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import navigation.MenuNavigator

class LanguageViewModel(
    private val navigator: MenuNavigator
) : SharedViewModel<NavigationScope, LanguageViewModelBase>(), LanguageActions {
    /**
     * Starts from the default scope until something updates it.
     */
    override val state = MutableStateFlow(NavigationScope.DEFAULT)

    override val viewModelName: String = "LanguageViewModel"

    /**
     * Delegates straight to the menu navigator.
     */
    override fun goBack() = navigator.goBack()
}
