/*
 * Immutable content for the remove-user screen. It holds its texts, the user's data, the
 * master-account flag and whether the primary button shows loading.
 */
package app.removeuser

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.user.UserData
import text.TextResource
import text.TitleText

data class RemoveUserUiLayout(
    val title: TitleText,
    val message: PartiallyFormatedText,
    val primaryButtonText: TitleText,
    val secondaryButtonText: TextResource?,
    val isPrimaryButtonLoading: Boolean,
    val isMasterAccount: Boolean,
    val userData: UserData
) {
    /**
     * Returns a copy that differs only in the loading flag and leaves this instance unchanged.
     */
    fun copyWithPrimaryButtonLoading(isPrimaryButtonLoading: Boolean) = copy(
        isPrimaryButtonLoading = isPrimaryButtonLoading
    )
}
