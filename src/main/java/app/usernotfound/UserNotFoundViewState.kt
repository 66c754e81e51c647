/*
 * Immutable state for the user-not-found screen, kept in the view model's uiState.
 */
package app.usernotfound

data class UserNotFoundViewState(
    val stub: String = ""
)
