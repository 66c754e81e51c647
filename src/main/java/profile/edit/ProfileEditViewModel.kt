/*
 * Runs the profile-edit screen by keeping one ProfileEditViewState in a MutableStateFlow that
 * every callback reads and replaces. The view model loads profile data when it is created and
 * again on retry, filling the form and recording the loaded email, username and phone as
 * originals. Each edit callback stores the new text and clears that field's error flag and
 * message. Save validates the non-blank fields and marks any that fail. Only when all pass does it
 * send the values that differ from the originals to the update case, then moves to SUCCESS once
 * the update returns data.
 */
package profile.edit

import app.editprofile.domain.GetEditProfileUiDataCase
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.navigation.menu.MenuNavigator
import app.resources.ResourceRefs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import text.TextBuilder
import ui.arch.SharedViewModel
import H6.ProfileEditCase
import validation.ProfileValidator
import passwordchange.ScreenState

public class ProfileEditViewModel(
    private val navigator: MenuNavigator,
    private val updateProfileUseCase: ProfileEditCase,
    private val loadProfileUseCase: GetEditProfileUiDataCase,
    private val profileValidator: ProfileValidator
) : SharedViewModel<ProfileEditViewState, Any>(), ProfileEditActions {
    
    public override val tag: String = "ProfileEditViewModel"
    /**
     * Each change replaces the whole immutable state value, so readers never see a half-applied
     * edit.
     */
    val state: MutableStateFlow<ProfileEditViewState> = MutableStateFlow(ProfileEditViewState())
    
    init {
        // A result with null data leaves the earlier contentData and originals in place, while
        // loading status and errorLayout still follow the result.
        startStateFlow(loadProfileUseCase, GetEditProfileUiDataCase.Args(false)) { result ->
            state.update {
                it.copy(
                    contentLoadingStatus = result.loadingStatus,
                    errorLayout = result.error,
                    contentData = result.data ?: it.contentData,
                    originalEmail = result.data?.contactEmail?.text ?: it.originalEmail,
                    originalUserName = result.data?.username?.text ?: it.originalUserName,
                    originalContactPhone = result.data?.contactPhone?.text ?: it.originalContactPhone
                )
            }
        }
    }
    
    public override fun onBackClick() { navigator.navigateBack() }
    
    public override fun onEmailChanged(email: String) {
        // This compare-and-set loop re-reads the state and retries if another writer replaced it
        // in between, so concurrent updates are not lost.
        do {
            val value = state.value
            // Clearing both isError and emailErrorText hides the email error as soon as the user
            // types again.
            val copy = value.copy(
                contentData = value.contentData.copy(
                    contactEmail = value.contentData.contactEmail.copy(text = email, isError = false)
                ),
                emailErrorText = null
            )
        } while (!state.compareAndSet(value, copy))
    }
    
    public override fun onRetry() {
        // This uses the same mapping as init, so a reload also replaces the originals that the
        // next save compares against.
        startStateFlow(loadProfileUseCase, GetEditProfileUiDataCase.Args(false)) { result ->
            state.update {
                it.copy(
                    contentLoadingStatus = result.loadingStatus,
                    errorLayout = result.error,
                    contentData = result.data ?: it.contentData,
                    originalEmail = result.data?.contactEmail?.text ?: it.originalEmail,
                    originalUserName = result.data?.username?.text ?: it.originalUserName,
                    originalContactPhone = result.data?.contactPhone?.text ?: it.originalContactPhone
                )
            }
        }
    }
    
    public override fun dismissError() {
        val current = state.value
        // Only the save-request dialog is cleared here; a load error in errorLayout stays.
        state.value = current.copy(errorDialog = null)
    }
    
    public override fun onSaveClick() {
        var phoneError = false
        var emailError = false
        var usernameError = false
        val value = state.value
        // The guideline text is set after every save whether or not the username failed, so only
        // the field's isError flag shows the failure.
        val guidelineParts = listOf(
            TextBuilder.fromResource(ResourceRefs.usernameGuidelineFirstPart), 
            TextBuilder.fromResource(ResourceRefs.usernameGuidelineSecondPart)
        )
        val partiallyFormatedText = PartiallyFormatedText(
            TextBuilder.fromResource(ResourceRefs.usernameGuideline), 
            guidelineParts
        )
        // Blank fields skip validation and count as valid; they are also never sent, because a
        // blank value maps to null below.
        if (!state.value.contentData.username.text.isBlank()) {
            val username = state.value.contentData.username.text
            // The username fails only when both validators reject it, so matching either one is
            // enough to pass.
            usernameError = !profileValidator.basicValidator.matches(username) &&
                !profileValidator.usernameValidator.matches(username)
        }
        if (!state.value.contentData.contactEmail.text.isBlank()) {
            val email = state.value.contentData.contactEmail.text
            emailError = !profileValidator.basicValidator.matches(email)
        }
        if (!state.value.contentData.contactPhone.text.isBlank()) {
            val phone = state.value.contentData.contactPhone.text
            phoneError = !profileValidator.isPhoneValid(phone)
        }
        // The validation flags were computed once above; this loop only rebuilds from the latest
        // state, so text typed in between is kept, but the flags are not recomputed for it.
        do {
            val current = state.value
            // The username has no separate error text; its failure is shown through the field flag
            // and the guideline text.
            val emailErrorText = if (emailError) TextBuilder.fromResource(ResourceRefs.invalidEmailError) else null
            val phoneErrorText = if (phoneError) TextBuilder.fromResource(ResourceRefs.invalidPhoneError) else null
            val contentData = current.contentData
            val usernameField = contentData.username.copy(isError = usernameError)
            val emailField = contentData.contactEmail.copy(isError = emailError)
            val phoneField = contentData.contactPhone.copy(isError = phoneError)
            val newState = current.copy(
                contentData = contentData.copy(
                    username = usernameField,
                    contactEmail = emailField,
                    contactPhone = phoneField
                ),
                usernameErrorOrGuidelineText = partiallyFormatedText,
                emailErrorText = emailErrorText,
                contactPhoneErrorText = phoneErrorText
            )
        } while (!state.compareAndSet(current, newState))
        if (!usernameError && !emailError && !phoneError) {
            // Only values that changed and are not blank are sent
            val username = state.value.contentData.username.text
            // For example, with originalUserName "anna": the text "anna" gives null, "anna2" gives
            // "anna2", and "" gives null. A null original never equals the text, so any non-blank
            // value is sent.
            val newUsername = if (username == state.value.originalUserName || username.isBlank()) null else username
            val email = state.value.contentData.contactEmail.text
            val newEmail = if (email == state.value.originalEmail || email.isBlank()) null else email
            val phone = state.value.contentData.contactPhone.text
            val newPhone = if (phone == state.value.originalContactPhone || phone.isBlank()) null else phone
            // Loading status and errorDialog follow each update result, and screenState switches
            // to SUCCESS once data is non-null; nothing here switches it back.
            startStateFlow(updateProfileUseCase, ProfileEditCase.Args(newUsername, newEmail, newPhone)) { result ->
                state.update {
                    it.copy(
                        requestLoadingStatus = result.loadingStatus,
                        errorDialog = result.error,
                        screenState = if (result.data != null) ScreenState.SUCCESS else it.screenState
                    )
                }
            }
        }
    }
    
    public override fun onPhoneChanged(phone: String) {
        do {
            // Mirrors onEmailChanged for the phone field and its error text.
            val value2 = state.value
            val copy = value2.copy(
                contentData = value2.contentData.copy(
                    contactPhone = value2.contentData.contactPhone.copy(text = phone, isError = false)
                ),
                contactPhoneErrorText = null
            )
        } while (!state.compareAndSet(value2, copy))
    }
    
    public override fun onUsernameChanged(username: String) {
        do {
            // Setting usernameErrorOrGuidelineText to null removes the guideline text while the
            // user edits, until the next save sets it again.
            val value2 = state.value
            val copy = value2.copy(
                contentData = value2.contentData.copy(
                    username = value2.contentData.username.copy(text = username, isError = false)
                ),
                usernameErrorOrGuidelineText = null
            )
        } while (!state.compareAndSet(value2, copy))
    }
}
