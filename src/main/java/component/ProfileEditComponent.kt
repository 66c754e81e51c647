package component

import kotlinx.coroutines.flow.StateFlow

/**
 * The profile screen reads the navigation component (profileedit.ProfileEditComponent, which serves
 * two screens and so holds its state and view model untyped) through this typed view.
 */
class ProfileEditComponent<S, VM>(val state: StateFlow<S>, val viewModel: VM)
