package usermanagement

import myaccount.MyAccountViewModel
import usermanagement3.UserManagementListener

// Names the shared click handler reads its targets by.

internal val MyAccountViewModel.mutableStateFlow get() = state

/** The user management screen's listener handles the click itself. */
internal val UserManagementListener.callbacks: UserManagementListener get() = this
