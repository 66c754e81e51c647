package app.feature.login

import com.arkivanov.essenty.instancekeeper.getOrCreate
import org.koin.core.component.get
import login.ScreenComponent
import ui.arch.SharedViewModel

// Returns the retained LoginViewModel, creating it through Koin when none is kept yet
class LoginViewModelProvider(private val owner: ScreenComponent): () -> SharedViewModel<LoginViewState, LoginViewModelBase> {
    /**
     * Called on each request; getOrCreate returns the kept instance, so Koin builds a
     * LoginViewModel only when the keeper holds none.
     */
    override fun invoke(): SharedViewModel<LoginViewState, LoginViewModelBase> =
        owner.instanceKeeper.getOrCreate { owner.get<LoginViewModel>() }
}
