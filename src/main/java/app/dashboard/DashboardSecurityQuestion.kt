/*
 * Drives the dashboard's security-question prompt. checkSecurityQuestion reads the account values
 * and sends SecurityQuestionRequested when the code is empty. The dialog's confirm goes to
 * securityQuestionTab, and its log-out answer goes to logOutForSecurityQuestion. Both use cases
 * are fetched from the global Koin container at call time, so they must be registered before these
 * functions run.
 */
package app.dashboard

import app.accountvalues.GetAccountValuesUseCase
import app.kaktus.mobil.feature.navigation.signedin.SignedInTabDestination
import app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuTabDestination
import kotlinx.datetime.Clock
import logout.TriggerLogoutCase
import org.koin.core.context.GlobalContext
import presentation.SecurityQuestionRequested

/**
 * The account values carry the code of the user's security question; an empty code
 * ([GetAccountValuesUseCase] gives "" for a missing one) means none is set, so the dashboard asks
 * the user to set one: [SecurityQuestionRequested], which the screen shows as a dialog.
 */
internal fun DashboardViewModel.checkSecurityQuestion(): Unit =
    startStateFlow(GlobalContext.get().get<GetAccountValuesUseCase>(), GetAccountValuesUseCase.Args()) {
        // Only an empty string counts as missing. Example: a code of a single space is treated as
        // set, so no event is sent.
        onNext = { values -> if (values.securityQuestionCode.isEmpty()) sendUiEvent(SecurityQuestionRequested) }
        onError = { logError(it) }
    }

/**
 * Where the dialog's confirm leads: the security question screen of the menu tab, over the
 * menu as the menu's own row opens it; the timestamp makes each request a new destination.
 */
internal fun securityQuestionTab(): SignedInTabDestination = SignedInTabDestination.Menu(
    currentTabs = listOf(MenuTabDestination.Menu, MenuTabDestination.ObvoFen),
    timestamp = Clock.System.now().toEpochMilliseconds(),
)

/** The dialog's log-out answer: the session ends, as the lock screen's sign-out ends it. */
internal fun DashboardViewModel.logOutForSecurityQuestion(): Unit =
    startStateFlow(GlobalContext.get().get<TriggerLogoutCase>(), Unit) {
        // Only failures are handled here; a completed logout leaves the dashboard state untouched.
        onError = { logError(it) }
    }
