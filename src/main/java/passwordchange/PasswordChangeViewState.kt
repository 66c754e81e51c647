/*
 * Immutable snapshot of the password change screen. It holds the form fields, whether the screen
 * is editing or done, any pending error dialog and the text under the fields, which starts as the
 * password rule hint.
 */
package passwordchange

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import ui.error.UiError
import kotlinx.collections.immutable.persistentListOf
import profile.PasswordChangeUiData
import resources.Resource
import usage.LoadingStatus
import text.resourceText

data class PasswordChangeViewState(
    val requestLoadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val errorDialog: UiError? = null,
    val contentData: PasswordChangeUiData = PasswordChangeUiData(),
    val screenState: ScreenState = ScreenState.USER_INPUT,
    val isNewPasswordValid: Boolean? = null,
    val inputErrorText: PartiallyFormatedText? = PartiallyFormatedText(
        mainText = resourceText(Resource.strings.personal_password_hint),
        greens = persistentListOf(
            resourceText(Resource.strings.personal_password_hint1),
            resourceText(Resource.strings.personal_password_hint2),
            resourceText(Resource.strings.personal_password_hint3)
        )
    )
)
