/*
 * Event base type for the user management screen, typed on its view state.
 */
package usermanagement3

import ui.arch.UiEvent

abstract class UserManagementComponentBase : UiEvent<UserManagementViewState>
