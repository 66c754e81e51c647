/*
 * Supplies the screen's ProfileEditViewModel as a no-argument function. The instance is kept in
 * the owner component's Essenty InstanceKeeper, so repeated calls return the same view model.
 */
package profile.edit

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import profileedit.ProfileEditComponent
import org.koin.core.component.get
import ui.arch.ComponentHolder
import ui.arch.SharedViewModel

/**
 * Returns the view model kept in the component's instance keeper, creating and storing it on first use.
 */
public class ProfileEditViewModelLazy(
    private val owner: ProfileEditComponent
) : Function0<SharedViewModel<ProfileEditViewState, Any>> {
    
    override operator fun invoke(): SharedViewModel<ProfileEditViewState, Any> {
        val holder: ComponentHolder<*> = owner
        val keeper = holder.componentContext.instanceKeeper
        // The lookup is keyed by the view model class, so there is one instance per component
        // context.
        var instance: InstanceKeeper.Instance? = keeper.get(ProfileEditViewModel::class)
        if (instance == null) {
            // Koin resolves the view model through the holder, which supplies its navigator, use
            // cases and validator.
            instance = holder.get<ProfileEditViewModel>()
            keeper.put(ProfileEditViewModel::class, instance)
        }
        // The cast holds because ProfileEditViewModel extends
        // SharedViewModel<ProfileEditViewState, Any>.
        val vm = instance as SharedViewModel<ProfileEditViewState, Any>
        return vm
    }
}
