/*
 * One component class backs two screens. The integer passed in at construction decides which view
 * model it hosts. Each branch of init assigns the screen name, the view model, its state flow and
 * its event flow. The fields never change after that, so a screen reads state and events from
 * whichever view model was chosen.
 */
package profileedit

import bonus.BonusViewModel
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import componentBase.BaseScreenComponent
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.get
import profile.edit.ProfileEditViewModel
import profile.edit.ProfileEditViewModelLazy
import ui.arch.SharedViewModel
import ui.arch.events

/**
 * One class serves two screens: kind 1 hosts the profile edit form of the menu, any other kind the
 * "more about bonuses" overlay.
 */
class ProfileEditComponent(componentContext: ComponentContext, screenKind: Int) : BaseScreenComponent<SharedViewModel<*, *>>(componentContext) {
    /**
     * Declared without initialisers, so every branch of init must assign all four fields; Kotlin
     * rejects a branch that leaves one unset.
     */
    override val screenName: String
    val state: StateFlow<*>
    val events: SharedFlow<*>
    val viewModel: SharedViewModel<*, *>

    init {
        when (screenKind) {
            // Only exactly 1 selects the profile form; 0, 2 or a negative value all get the bonus
            // overlay.
            1 -> {
                screenName = "ProfileEditScreen"
                // The provider keeps the view model in the instance keeper, so it survives
                // configuration changes.
                val profileViewModel = ProfileEditViewModelLazy(this).invoke() as ProfileEditViewModel
                // The profile view model's state, events and instance itself back the component's
                // fields.
                state = profileViewModel.state
                viewModel = profileViewModel
                events = profileViewModel.events
            }
            else -> {
                screenName = "RenbeRioScreen"
                // getOrCreate is keyed by the class, so a recreated component reuses the kept
                // BonusViewModel; Koin is asked for a new one only the first time.
                val bonusViewModel = instanceKeeper.getOrCreate(BonusViewModel::class) { get<BonusViewModel>() }
                // The bonus view model exposes its state as uiState, which fills the same state
                // field.
                state = bonusViewModel.uiState
                viewModel = bonusViewModel
                events = bonusViewModel.events
            }
        }
    }
}
