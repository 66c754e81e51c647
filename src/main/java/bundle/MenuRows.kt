/*
 * Builds the menu's rows as loading buttons in a column. Each label comes from a string resource,
 * and each click is bound by function reference to a MenuActions navigation or action. The
 * settings and logout rows are built with enabled set to false.
 */
package bundle

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.kaktus.mobil.android.R
import app.settings.ui.navigateToMyAccount
import app.settings.ui.navigateToObbeTra
import app.settings.ui.navigateToRoaming
import app.settings.ui.navigateToSettings
import app.settings.ui.navigateToUsers
import app.ui.components.loadingButton
import menu.MenuActions

/** The menu's rows for the account and its lines: each opens its screen in the menu tab. */
@Composable
internal fun ColumnScope.MenuAccountRows(actions: MenuActions) {
    loadingButton(stringResource(R.string.myAccountTitle), onClick = actions::navigateToMyAccount)
    loadingButton(stringResource(R.string.menu_item_numbers), onClick = actions::navigateToUsers)
    loadingButton(stringResource(R.string.menu_item_roaming), onClick = actions::navigateToRoaming)
    // navigateToTelmeTec casts the actions to MenuViewModel, so these rows need the menu view
    // model to be passed as actions.
    loadingButton(stringResource(R.string.roaming_limit), onClick = actions::navigateToTelmeTec)
    loadingButton(stringResource(R.string.profile_charge_log_sheet_title), onClick = actions::navigateToObbeTra)
    loadingButton(stringResource(R.string.menu_item_settings), onClick = actions::navigateToSettings, enabled = false)
}

/** The menu's last rows: help (the support page), the FAQ in the app's language, and logging out. */
@Composable
internal fun ColumnScope.MenuAppRows(actions: MenuActions) {
    loadingButton(stringResource(R.string.menu_item_help), onClick = actions::onSupportClick)
    // navigateToFaq passes the language code of the device's default locale to changeLanguage.
    loadingButton(stringResource(R.string.faqTitle), onClick = actions::navigateToFaq)
    loadingButton(stringResource(R.string.menu_item_logout), onClick = actions::onLogout, enabled = false)
}
