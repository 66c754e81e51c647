/*
 * Immutable snapshot of the menu screen that MenuViewModel keeps in its state flow and replaces
 * through copy.
 */
package menu

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.resources.MR
import app.roaming.result.ActionDialog
import kotlinx.collections.immutable.persistentListOf
import resources.desc.resource
import resources.formatStringResource
import ui.error.UiError
import usage.LoadingStatus
import menu2.MenuUiData

data class MenuViewState(
    val contentLoadingStatus: LoadingStatus,
    val errorLayout: UiError?,
    val contentData: MenuUiData,
    val actionDialog: ActionDialog?,
    val shouldShowBgIllustration: Boolean,
    val dorsalinBannerId: String
) {
    /**
     * The banner text is declared in the class body, so it is left out of equals, hashCode and
     * copy. The bold text resource is both inserted into the formatted string and listed as the
     * part to emphasize.
     */
    val bannerText = PartiallyFormatedText(
        formatStringResource(MR.string.menu_deactivate_banner_text, resource(MR.string.menu_deactivate_banner_bold_text)),
        persistentListOf(resource(MR.string.menu_deactivate_banner_bold_text))
    )
}
