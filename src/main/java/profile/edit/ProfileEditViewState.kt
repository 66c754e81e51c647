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
 * Screen state for profile editing; the original fields hold the last loaded values, so a save
 * sends only what differs.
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
