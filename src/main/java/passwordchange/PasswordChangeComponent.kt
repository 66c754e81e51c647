/*
 * Ties the password change screen to a navigation component context and passes the view model's
 * state flow to the UI to observe.
 */
package passwordchange

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import componentBase.BaseScreenComponent
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.get

class PasswordChangeComponent constructor(
    componentContext: ComponentContext
) : BaseScreenComponent<PasswordChangeViewModel>(componentContext) {

    override val screenName: String = "PasswordChangeScreen"

    /**
     * getOrCreate keeps one view model in the instance keeper, so it and its state survive
     * configuration changes instead of being fetched from Koin again.
     */
    private val viewModel: PasswordChangeViewModel =
        instanceKeeper.getOrCreate { get<PasswordChangeViewModel>() }

    val state: MutableStateFlow<PasswordChangeViewState> = viewModel.state

    var cache : Any? = null
}
