/*
 * Holds the current, new and repeated password fields of the change-password form; each is masked
 * by default.
 */
package profile

data class PasswordChangeUiData(
    val currentPassword: UiInputState = UiInputState(
        isMasked = true,
    ),
    val newPassword: UiInputState = UiInputState(
        isMasked = true,
    ),
    val repeatPassword: UiInputState = UiInputState(
        isMasked = true,
    ),
)
