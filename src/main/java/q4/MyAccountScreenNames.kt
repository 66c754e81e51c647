/*
 * Gives the account screen short names for the account feature's view state, user data and
 * actions. Each one is a plain read or a forwarded call of a member under another name. The
 * security question row is the one piece that does not go through the screen's actions: it looks
 * up the menu navigator from Koin's global context when clicked.
 */
package q4

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.kaktus.mobil.android.R
import app.navigation.menu.MenuNavigator
import org.koin.core.context.GlobalContext
import app.kaktus.mobil.feature.data.model.ui.user.MyAccountUiData
import app.kaktus.mobil.feature.data.model.ui.user.UserData
import app.ui.components.loadingButton
import myaccount.MyAccountActions
import myaccount.MyAccountViewState
import ui.error.UiError
import usage.LoadingStatus

// Names the account screen reads its state and actions under.

internal val MyAccountViewState.userInfo: MyAccountUiData get() = contentData

/**
 * Null when the screen has no error to show.
 */
internal val MyAccountViewState.error: UiError? get() = errorLayout

internal val MyAccountViewState.loadingStatus: LoadingStatus get() = contentLoadingStatus

internal val MyAccountUiData.userData: UserData get() = user

/** The account's user name, the one the profile edit changes. */
internal val MyAccountUiData.accountNumber: String get() = userName

/**
 * The avatar shows the first letter as the user data holds it; nothing here trims it or changes
 * its case.
 */
internal val UserData.avatarText: String get() = firstLetter

internal val UserData.title: String get() = displayName

/**
 * The subtitle is the account's phone number, apart from the optional contact phone read below.
 */
internal val UserData.subtitle: String get() = phoneNumber

/** The contact phone; a blank one gets no row. */
internal val UserData.extraInfo: String? get() = contactPhone?.takeIf { it.isNotBlank() }

/** The contact e-mail; a blank one gets no row. */
internal val UserData.additionalInfo: String? get() = contactEmail?.takeIf { it.isNotBlank() }

/** The button on the profile card logs out. */
internal fun MyAccountActions.onCardButtonClick() = onLogout()

internal fun MyAccountActions.onFirstActionClick() = onEditProfile()

internal fun MyAccountActions.onSecondActionClick() = onChangePassword()

/** One row of the actions card: the menu's row with its chevron, and a separator below unless [showDivider] is false. */
@Composable
internal fun MenuItem(title: String, onClick: () -> Unit, showDivider: Boolean = true) =
    loadingButton(title, onClick = onClick, enabled = showDivider)

/** The row that changes the account's security question, opened in the menu tab. */
@Composable
internal fun SecurityQuestionItem(actions: MyAccountActions) =
    MenuItem(title = stringResource(R.string.securityQuestionTitle), onClick = { actions.onSecurityQuestionClick() })

/**
 * Resolves MenuNavigator from Koin's global context on every click, so Koin must already be
 * started; the actions object is only the receiver here.
 */
internal fun MyAccountActions.onSecurityQuestionClick() = GlobalContext.get().get<MenuNavigator>().openObvoFen()
