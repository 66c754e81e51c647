/*
 * Holds the whole profile-edit screen state as one immutable value that the view model replaces on
 * every change. Load progress and load failures use contentLoadingStatus and errorLayout. Save
 * progress and save failures use requestLoadingStatus and errorDialog. The original fields stay
 * null until a load returns data and are used only to detect changed values. By default the state
 * is idle with empty content and no errors, is in USER_INPUT, and already shows the username
 * guideline text.
 */
package profile.edit

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.resources.ResourceRefs
import usage.LoadingStatus
import profile.ProfileEditUiData
import text.TextBuilder
import text.TitleText
import ui.error.UiError
import kotlinx.collections.immutable.persistentListOf
import passwordchange.ScreenState

/**
 * All fields have defaults, so ProfileEditViewState() is the valid starting state used before any
 * load.
 */
public data class ProfileEditViewState(
    public val contentLoadingStatus: LoadingStatus = LoadingStatus.IDLE,
    public val requestLoadingStatus: LoadingStatus = LoadingStatus.IDLE,
    public val errorLayout: UiError? = null,
    public val errorDialog: UiError? = null,
    public val contentData: ProfileEditUiData = ProfileEditUiData(),
    public val originalEmail: String? = null,
    public val originalUserName: String? = null,
    public val originalContactPhone: String? = null,
    public val screenState: ScreenState = ScreenState.USER_INPUT,
    public val usernameErrorOrGuidelineText: PartiallyFormatedText? = PartiallyFormatedText(
        TextBuilder.fromResource(ResourceRefs.usernameGuideline), 
        persistentListOf(
            TextBuilder.fromResource(ResourceRefs.usernameGuidelineFirstPart), 
            TextBuilder.fromResource(ResourceRefs.usernameGuidelineSecondPart)
        )
    ),
    public val emailErrorText: TitleText? = null,
    public val contactPhoneErrorText: TitleText? = null
)
{
    /**
     * For example, a mask of 2039 (all eleven bits except 8) takes only errorDialog from its
     * argument. contactPhoneErrorText has no parameter, so it always keeps the value from state.
     * When the bit is clear for contentLoadingStatus, requestLoadingStatus, contentData or
     * screenState, the value passed must be non-null, or the !! throws.
     */
    public companion object {
        /**
         * The copy the shared callbacks call in its compiled form, over the first eleven fields:
         * each set bit of [mask] keeps the field of [state] at that position, a clear bit takes the
         * value passed for it.
         */
        public fun copy(
            state: ProfileEditViewState,
            contentLoadingStatus: LoadingStatus?,
            requestLoadingStatus: LoadingStatus?,
            errorLayout: UiError?,
            errorDialog: UiError?,
            contentData: ProfileEditUiData?,
            originalEmail: String?,
            originalUserName: String?,
            originalContactPhone: String?,
            screenState: ScreenState?,
            usernameErrorOrGuidelineText: PartiallyFormatedText?,
            emailErrorText: TitleText?,
            mask: Int,
        ): ProfileEditViewState = state.copy(
            contentLoadingStatus = if (mask and 1 != 0) state.contentLoadingStatus else contentLoadingStatus!!,
            requestLoadingStatus = if (mask and 2 != 0) state.requestLoadingStatus else requestLoadingStatus!!,
            errorLayout = if (mask and 4 != 0) state.errorLayout else errorLayout,
            errorDialog = if (mask and 8 != 0) state.errorDialog else errorDialog,
            contentData = if (mask and 16 != 0) state.contentData else contentData!!,
            originalEmail = if (mask and 32 != 0) state.originalEmail else originalEmail,
            originalUserName = if (mask and 64 != 0) state.originalUserName else originalUserName,
            originalContactPhone = if (mask and 128 != 0) state.originalContactPhone else originalContactPhone,
            screenState = if (mask and 256 != 0) state.screenState else screenState!!,
            usernameErrorOrGuidelineText = if (mask and 512 != 0) state.usernameErrorOrGuidelineText else usernameErrorOrGuidelineText,
            emailErrorText = if (mask and 1024 != 0) state.emailErrorText else emailErrorText,
        )
    }
}
