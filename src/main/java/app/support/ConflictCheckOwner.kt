package app.support

import appinfo.AppInfoSource
import ui.error.UiError
import ui.arch.update
import kotlinx.coroutines.flow.MutableStateFlow
import locale.AppLocale
import locale.languageCode
import ui.arch.SharedViewModel
import supportchat.FetchSupportChatFiles
import supportchat.LanguageResolver
import usermanagement.UserManagementManager

class ConflictCheckOwner(
    val appInfo: AppInfoSource,
    val pageLoader: UserManagementManager,
    val localeResolver: FetchSupportChatFiles,
    val languageResolver: LanguageResolver
) : SharedViewModel<SupportViewState, SupportViewModelBase>(), SupportActions {

    val state = MutableStateFlow(SupportViewState())

    override val tag = "SupportViewModel"

    init {
        state.update {
            copy(appVersion = appInfo.appInfo)
        }
        // The first load does not force a refresh; only retry passes true.
        loadPage(false)
    }

    fun loadPage(refresh: Boolean) {
        // Czech and Slovak users get the Czech support page, everyone else the English one
        val languageCode = AppLocale.languageCode()
        // Any other language code, including an unrecognised one, falls back to English.
        val language = if (languageCode != "cs" && languageCode != "sk") {
            FetchSupportChatFiles.Language.EN
        } else {
            FetchSupportChatFiles.Language.CS
        }
        // The page fetch runs first; SupportPageLoaded then loads the user data.
        execute(localeResolver, language, SupportInitializer(this, refresh))
    }

    /**
     * Sets only the error; the loading status and the other fields keep their values.
     */
    override fun showError(error: UiError) =
        state.update {
            copy(errorLayout = error)
        }

    override fun retry() = loadPage(true)
}
