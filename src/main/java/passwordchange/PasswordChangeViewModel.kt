/*
 * Holds the password change form as one immutable state in a flow and turns each user action into
 * a copy of it with a field changed. Each text edit first clears the error flags on the new and
 * repeated fields and restores the rule hint. As a result, errors stay visible only until the next
 * keystroke. submit validates the new password and its repeat and marks the failing fields. Only
 * when both checks pass does it run the change use case; the result either sets the success screen
 * or fills errorDialog, which reset clears.
 */
package passwordchange

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import ui.arch.SharedViewModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.navigation.menu.MenuNavigator2
import resources.Resource
import text.resourceText
import passwordchange2.ChangePasswordCase
import validation.PasswordValidator
import errors.toUiError

class PasswordChangeViewModel(
    private val navigator: MenuNavigator2,
    private val useCase: ChangePasswordCase,
    private val passwordValidator: PasswordValidator
) : SharedViewModel<PasswordChangeViewState, Any>(), PasswordChangeActions {

    /**
     * Single source of truth for the screen; the component hands this same flow to the UI.
     */
    val state = MutableStateFlow(PasswordChangeViewState())

    override val tag: String = "PasswordChangeViewModel"

    /**
     * Built once and reused as the normal text under the fields; it equals the default
     * inputErrorText of a fresh state.
     */
    private val hintText = PartiallyFormatedText(
        mainText = resourceText(Resource.strings.personal_password_hint),
        greens = persistentListOf(
            resourceText(Resource.strings.personal_password_hint1),
            resourceText(Resource.strings.personal_password_hint2),
            resourceText(Resource.strings.personal_password_hint3)
        )
    )

    override fun toggleNewPasswordVisibility() {
        state.update {
            // run scopes contentData, so the copy and newPassword below refer to it rather than to
            // the outer state.
            it.copy(contentData = it.contentData.run {
                copy(
                    newPassword = newPassword.copy(
                        isMasked = !newPassword.isMasked
                    )
                )
            })
        }
    }

    override fun setNewPassword(password: String) {
        // Runs as its own update first, so the update below starts from a state whose errors are
        // already cleared.
        clearInputErrors()
        state.update {
            // isNewPasswordValid is null for blank input, so an empty field is judged neither pass
            // nor fail; for example "   " gives null, not false.
            it.copy(
                contentData = it.contentData.run {
                    copy(
                        newPassword = newPassword.copy(
                            text = password,
                        )
                    )
                },
                // Save is offered once the new password meets the rules.
                isNewPasswordValid = if (password.isNotBlank()) passwordValidator.validate(password) else null,
            )
        }
    }

    /**
     * Resets only the new and repeat fields, not the current one. It also puts the rule hint back,
     * replacing the empty-text message that submit may have set.
     */
    private fun clearInputErrors() {
        state.update {
            it.copy(contentData = it.contentData.run {
                copy(
                    newPassword = newPassword.copy(hasError = false),
                    repeatPassword = repeatPassword.copy(hasError = false)
                )
            }, inputErrorText = hintText)
        }
    }

    override fun toggleOldPasswordVisibility() {
        state.update {
            it.copy(
                contentData = it.contentData.run {
                    copy(currentPassword = currentPassword.run { copy(isMasked = !isMasked) })
                }
            )
        }
    }


    override fun toggleRepeatPasswordVisibility() {
        state.update {
            it.copy(
                contentData = it.contentData.run {
                    copy(
                        repeatPassword = repeatPassword.run {
                            copy(
                                isMasked = !isMasked
                            )
                        }
                    )
                }
            )
        }
    }

    override fun onBackPressed() {
        // Back leaves the form while it is edited too; what was typed is not kept.
        when (state.value.screenState) {
            ScreenState.USER_INPUT -> navigator.navigateBack()
            else -> navigator.navigateBack()
        }
    }

    override fun setOldPassword(password: String) {
        clearInputErrors()
        state.update {
            // The current password's error flag follows emptiness alone: typing "" marks it, and
            // any other text unmarks it.
            it.copy(
                contentData = it.contentData.run {
                    copy(
                        currentPassword = currentPassword.copy(
                            text = password,
                            hasError = password.isEmpty()
                        )
                    )
                },
            )
        }
    }

    override fun reset() {
        // Dismisses the error dialog only; the entered passwords and the screen state stay.
        state.value = state.value.copy(errorDialog = null)
    }

    override fun setRepeatPassword(password: String) {
        clearInputErrors()
        state.update {
            it.copy(
                contentData = it.contentData.run {
                    // A mismatch with the new password is checked only in submit, not while typing
                    // here.
                    copy(repeatPassword = repeatPassword.copy(text = password))
                },
            )
        }
    }

    override fun submit() {
        // Snapshot taken before the update below; the use case args are read from it, so they hold
        // the texts that submit validated.
        val currentState = state.value
        val emptyInputTextHint =
            PartiallyFormatedText(
                mainText = resourceText(Resource.strings.personal_empty_text),
                greens = persistentListOf()
            )
        val isValidPassword =
            passwordValidator.validate(state.value.contentData.newPassword.text)
        // Exact string comparison, so two blank fields count as matched; the new password must
        // still pass the validator.
        val isMatchedPassword =
            state.value.contentData.newPassword.text == state.value.contentData.repeatPassword.text
        state.update {
            it.copy(
                isNewPasswordValid = if (!state.value.contentData.newPassword.text.isBlank()) isValidPassword else null,
                inputErrorText = when {
                    !isValidPassword -> hintText
                    !isMatchedPassword -> emptyInputTextHint
                    else -> hintText
                },
                contentData = it.contentData.run {
                    copy(
                        newPassword = newPassword.copy(hasError = !isValidPassword),
                        repeatPassword = repeatPassword.copy(hasError = !isMatchedPassword)
                    )
                }
            )
        }
        // The request starts only when both checks pass; otherwise marking the failing fields is
        // the whole outcome.
        if (isValidPassword && isMatchedPassword) {
            startStateFlow(
                useCase = useCase,
                args = ChangePasswordCase.Args(
                    currentPassword = currentState.contentData.currentPassword.text,
                    newPassword = currentState.contentData.newPassword.text
                )
            ) {
                // Success moves the screen out of USER_INPUT by setting screenState to SUCCESS;
                // the entered texts are left as they are.
                onSuccess = { state.update { it.copy(screenState = ScreenState.SUCCESS) } }
                // A refused change (a wrong current password, say) shows the error; the form stays.
                onError = { error -> state.update { it.copy(errorDialog = error.toUiError()) } }
            }
        }
    }
}
