/*
 * Drives a screen that links an account either by phone number (MSISDN) or by username and
 * password, keeping all screen state in one state flow that each action replaces through copy.
 * Input handlers store text and clear that field's error mark and the status text. submitForm
 * validates the active input type, marks failing fields with one status message, and only when
 * every check passes calls the matching link case. Success navigates onward or back; failure stops
 * loading and stores a mapped error message that stays until clearError removes it.
 */
package dornevik

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.network.rest.result.NetworkError
import errors.ErrorMessageMapper
import kotlinx.coroutines.flow.MutableStateFlow
import dornevik.DorneVikUiState.InputType
import app.resources.ResourceRefs
import text.TextBuilder
import ui.arch.SharedViewModel
import dorderix.LinkMsisdnCase
import dorderix.LinkUsernameCase
import ui.arch.update
import validation.PhoneValidator

class DorneVikViewModel(
    private val navigator: SignedInNavigator,
    private val phoneNumberUtil: PhoneValidator,
    private val linkMsisdn: LinkMsisdnCase,
    private val linkUsername: LinkUsernameCase
) : SharedViewModel<DorneVikUiState, DorneVikLabel>(), DorneVikActions {

    override val tag = "DorneVikViewModel"

    /**
     * Starts from the default state; the component exposes this same flow, so every update here is
     * what the screen renders.
     */
    val stateFlow = MutableStateFlow(DorneVikUiState())


    /**
     * Drops only the password's error mark, so an error shown on the username stays visible while
     * the status text is cleared.
     */
    override fun submitPassword(password: String) {
        update(stateFlow) {
            copy(
                password = stateFlow.value.password.copy(text = password, hasError = false),
                statusText = null
            )
        }
    }

    override fun submitUsername(username: String) {
        update(stateFlow) {
            copy(
                username = stateFlow.value.username.copy(text = username, hasError = false),
                statusText = null
            )
        }
    }

    /**
     * Turns loading on, then validates a snapshot taken before resetErrors; resetErrors only
     * touches error marks and status text, so the snapshot's texts still match the state. Each
     * failing branch marks the bad fields, sets one status message and turns loading off again.
     */
    override fun submitForm() {
        update(stateFlow) {
            copy(isLoading = true)
        }

        // Set by any failing branch so that the network call below is skipped.
        var validationError = false
        val currentState = stateFlow.value
        resetErrors()

        when (currentState.inputType) {
            InputType.MSISDN -> {
                val msisdn = currentState.msisdn.text
                if (msisdn.isBlank()) {
                    update(stateFlow) {
                        copy(
                            msisdn = this.msisdn.copy(hasError = true),
                            statusText = TextBuilder.of(ResourceRefs.msisdn_can_not_be_empty)
                        )
                    }
                    update(stateFlow) {
                        copy(isLoading = false)
                    }
                    validationError = true
                } else if (!phoneNumberUtil.isValid(msisdn)) {
                    update(stateFlow) {
                        copy(
                            msisdn = this.msisdn.copy(hasError = true),
                            statusText = TextBuilder.of(ResourceRefs.msisdn_is_not_valid)
                        )
                    }
                    update(stateFlow) {
                        copy(isLoading = false)
                    }
                    validationError = true
                }
            }
            InputType.USERNAME -> {
                val username = currentState.username.text
                val password = currentState.password.text

                // Cases run from both fields blank to single blanks, so only the first match sets
                // the message; an empty username with password "x" skips this case and marks only
                // the username.
                if (username.isBlank() && password.isBlank()) {
                    update(stateFlow) {
                        copy(
                            username = this.username.copy(hasError = true),
                            password = this.password.copy(hasError = true),
                            statusText = TextBuilder.of(ResourceRefs.msisdn_or_password_can_not_be_empty)
                        )
                    }
                    update(stateFlow) {
                        copy(isLoading = false)
                    }
                    validationError = true
                } else if (username.isBlank()) {
                    update(stateFlow) {
                        copy(
                            username = this.username.copy(hasError = true),
                            statusText = TextBuilder.of(ResourceRefs.username_can_not_be_empty)
                        )
                    }
                    update(stateFlow) {
                        copy(isLoading = false)
                    }
                    validationError = true
                } else if (password.isBlank()) {
                    update(stateFlow) {
                        copy(
                            password = this.password.copy(hasError = true),
                            statusText = TextBuilder.of(ResourceRefs.password_can_not_be_empty)
                        )
                    }
                    update(stateFlow) {
                        copy(isLoading = false)
                    }
                    validationError = true
                }
            }
        }

        // Loading is already off and the field marks are shown, so no call is made.
        if (validationError) return

        // Proceed with API call
        val lastState = stateFlow.value
        // Re-read after validation so the call uses the texts that passed the checks.
        if (lastState.inputType == InputType.MSISDN) {
            execute(linkMsisdn, LinkMsisdnCase.Args(lastState.msisdn.text)) {
                // The nonce returned by the link case is passed with the number to the SMS
                // verification screen.
                onSuccess = { nonce -> navigator.openSmsVerification(lastState.msisdn.text, nonce) }
                // Loading is cleared before the error is handled and then mapped into the error
                // field, which stays set until clearError.
                onError = { throwable ->
                    update(stateFlow) {
                        copy(isLoading = false)
                    }
                    handleError(throwable)
                    update(stateFlow) {
                        copy(error = ErrorMessageMapper.map(throwable))
                    }
                }
            }
        } else {
            execute(linkUsername, LinkUsernameCase.Args(lastState.username.text, lastState.password.text)) {
                // A linked username needs no further step, so the screen just closes.
                onSuccess = { navigator.navigateBack() }
                onError = { throwable ->
                    // An unknown user marks both credential fields as invalid
                    if (throwable is NetworkError.HttpError && throwable.code == 404) {
                        // Only a 404 sets field marks and the status text; every other failure
                        // leaves the fields unmarked and shows the mapped error alone.
                        update(stateFlow) {
                            copy(
                                username = username.copy(hasError = true),
                                password = password.copy(hasError = true),
                                statusText = TextBuilder.of(ResourceRefs.err_invalid_username_or_password)
                            )
                        }
                    }
                    update(stateFlow) {
                        copy(isLoading = false)
                    }
                    handleError(throwable)
                    update(stateFlow) {
                        copy(error = ErrorMessageMapper.map(throwable))
                    }
                }
            }
        }
    }


    override fun onBackClicked() {
        navigator.navigateBack()
    }

    /**
     * Keeps only digit characters, so "+1 (555) 010" is stored as "1555010"; submitForm's
     * validator then checks this digit-only text.
     */
    override fun onMsisdnChanged(msisdn: String) {
        update(stateFlow) {
            val cleanPhone = StringBuilder().apply {
                for (char in msisdn) {
                    if (char.isDigit()) {
                        append(char)
                    }
                }
            }.toString()
            copy(
                msisdn = stateFlow.value.msisdn.copy(text = cleanPhone, hasError = false),
                statusText = null
            )
        }
    }

    override fun clearError() {
        update(stateFlow) {
            copy(error = null)
        }
    }

    override fun onCloseClicked() {
        navigator.navigateBack()
    }

    /**
     * Errors are reset first so marks from one input type do not carry over to the other; the
     * texts of both forms are kept.
     */
    override fun switchToMsisdn() {
        resetErrors()
        update(stateFlow) {
            copy(inputType = InputType.MSISDN)
        }
    }

    override fun togglePasswordVisibility() {
        update(stateFlow) {
            copy(
                passwordVisible = !passwordVisible
            )
        }
    }

    override fun switchToUsername() {
        resetErrors()
        update(stateFlow) {
            copy(inputType = InputType.USERNAME)
        }
    }

    // Clears the error marks of all fields and the status text
    private fun resetErrors() {
        // Used by submitForm and both switch methods; it leaves every text and the error field
        // untouched, so a mapped network error survives a new validation pass.
        update(stateFlow) {
            copy(
                username = stateFlow.value.username.copy(hasError = false),
                password = stateFlow.value.password.copy(hasError = false),
                msisdn = stateFlow.value.msisdn.copy(hasError = false),
                statusText = null
            )
        }
    }
}
