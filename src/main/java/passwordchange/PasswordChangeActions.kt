/*
 * User actions of the password change form: editing and unmasking three fields, submitting,
 * dismissing errors and going back.
 */
package passwordchange

interface PasswordChangeActions {
    fun toggleNewPasswordVisibility()
    fun setNewPassword(password: String)
    fun toggleOldPasswordVisibility()
    fun toggleRepeatPasswordVisibility()
    fun onBackPressed()
    fun setOldPassword(password: String)
    fun reset()
    fun setRepeatPassword(password: String)
    fun submit()
}
