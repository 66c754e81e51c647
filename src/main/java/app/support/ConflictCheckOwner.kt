/*
 * Holds the support screen's state and drives its loading. The init block records the app version
 * and starts a load, and retry starts another with refresh set. Each load first fetches the
 * support page bytes, then the user data, and only after both does it fill the state. A failed
 * page fetch shows an error layout instead.
 */
package app.support

import app.platform.AppInfoSource
import ui.error.UiError
import errors.toUiError
import ui.arch.update
import kotlinx.coroutines.flow.MutableStateFlow
import locale.AppLocale
import locale.languageCode
import ui.arch.SharedViewModel
import supportchat.FetchSupportChatFiles
import supportchat.FetchSupportChatFilesCase as LanguageResolver
import userselection.GetUserManagementUiDataCase as UserManagementManager

class ConflictCheckOwner(
    val appInfo: AppInfoSource,
    val pageLoader: UserManagementManager,
    val localeResolver: FetchSupportChatFiles,
    val languageResolver: LanguageResolver
) : SharedViewModel<SupportViewState, SupportViewModelBase>(), SupportActions {

    val state = MutableStateFlow(SupportViewState())

    /** One-off events for the screen. */
    val sideEffects = uiEventSource

    override val tag = "SupportViewModel"

    init {
        state.update {
            copy(appVersion = appInfo.appVersion)
        }
        loadPage(false)
    }

    /**
     * Only the later user-data request receives refresh, which reaches it through
     * SupportInitializer and SupportPageLoaded; the page request is chosen by language alone.
     */
    fun loadPage(refresh: Boolean) {
        // Czech and Slovak users get the Czech support page, everyone else the English one
        val languageCode = AppLocale.languageCode()
        val language = if (languageCode != "cs" && languageCode != "sk") {
            FetchSupportChatFiles.Language.EN
        } else {
            FetchSupportChatFiles.Language.CS
        }
        execute(localeResolver, language, SupportInitializer(this, refresh))
    }

    /**
     * Only the error layout is replaced here; the loading status keeps its current value.
     */
    override fun showError(error: UiError) =
        state.update {
            copy(errorLayout = error)
        }

    /**
     * A failed load shows the error layout for [error].
     */
    fun showError(error: Throwable) = showError(error.toUiError())

    override fun retry() = loadPage(true)
}
