/*
 * Holds the add-a-user form's state as one immutable value. Callbacks replace that value either
 * through the data-class copy or through the companion copy, which picks each field by a bit mask.
 */
package dornevik

import profile.UiInputState
import text.TitleText
import ui.error.UiError

/**
 * State of the add-a-user form: a line is linked either by its number or by the username and
 * password of its account, [inputType] says which form shows.
 */
data class DorneVikUiState(
    val inputType: InputType = InputType.MSISDN,
    val isLoading: Boolean = false,
    val msisdn: UiInputState = UiInputState(),
    val username: UiInputState = UiInputState(),
    val password: UiInputState = UiInputState(isMasked = true),
    val passwordVisible: Boolean = false,
    /** The inline validation message under the form. */
    val statusText: TitleText? = null,
    /** A failed link request, shown as a dialog until cleared. */
    val error: UiError? = null,
) {
    /**
     * Which set of fields the form shows; a new state starts on MSISDN.
     */
    enum class InputType { MSISDN, USERNAME }

    /** The form's tabs in the order the screen shows them; [kind] maps [inputType] onto them. */
    enum class Kind { USERNAME, MSISDN }

    /**
     * The mask bits run 1, 2, 4 up to 128 in field order. For example, mask 253 has every bit set
     * except 2, so it keeps every field and takes only the isLoading passed in: copy(state, null,
     * false, null, null, null, false, null, null, 253) ends loading and changes nothing else. If a
     * bit is clear for inputType, msisdn, username or password and null is passed for that field,
     * the copy throws a NullPointerException.
     */
    companion object {
        /**
         * The copy the shared callbacks call in its compiled form: each set bit of [mask] keeps
         * the field of [state] at that position, a clear bit takes the value passed for it.
         */
        fun copy(
            state: DorneVikUiState,
            inputType: InputType?,
            isLoading: Boolean,
            msisdn: UiInputState?,
            username: UiInputState?,
            password: UiInputState?,
            passwordVisible: Boolean,
            statusText: TitleText?,
            error: UiError?,
            mask: Int,
        ): DorneVikUiState = DorneVikUiState(
            inputType = if (mask and 1 != 0) state.inputType else inputType!!,
            isLoading = if (mask and 2 != 0) state.isLoading else isLoading,
            msisdn = if (mask and 4 != 0) state.msisdn else msisdn!!,
            username = if (mask and 8 != 0) state.username else username!!,
            password = if (mask and 16 != 0) state.password else password!!,
            passwordVisible = if (mask and 32 != 0) state.passwordVisible else passwordVisible,
            statusText = if (mask and 64 != 0) state.statusText else statusText,
            error = if (mask and 128 != 0) state.error else error,
        )
    }
}

/** The screen files name the same state after the password form. */
typealias PasswordScreenState = DorneVikUiState
