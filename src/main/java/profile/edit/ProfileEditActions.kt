/*
 * Callbacks the profile-edit screen sends for navigation, field edits, save, retry and dismissing
 * errors.
 */
package profile.edit

interface ProfileEditActions {
    
    fun onBackClick()
    fun onEmailChanged(email: String)
    fun onPhoneChanged(phone: String)
    fun onRetry()
    fun dismissError()
    fun onSaveClick()
    fun onUsernameChanged(username: String)
}
