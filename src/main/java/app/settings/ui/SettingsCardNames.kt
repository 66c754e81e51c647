/*
 * Adapters used by the settings card and the menu. The wrappers accept actions that return any
 * value and drop the result. A no-op click object stands in for rows with nothing to open. The
 * extension functions route screen actions to navigators, either cast from their receiver or
 * fetched from Koin's global context, or they simply rename one action to another.
 */
package app.settings.ui

import androidx.compose.runtime.Composable
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.privarel.PrivaRelArgs
import dornevik.DorneVikActions
import lanneza.ScreenView
import menu.MenuActions
import menu.MenuViewModel
import org.koin.core.context.GlobalContext
import settings.SettingsPresenter
import usermanagement3.UserManagementListener

// The settings card and the shared action references call the screens' actions under the names
// below.

/**
 * A row of the settings card; [onClick] is one of the action references, whose result is
 * ignored.
 */
@Composable
internal fun loadingButton(
    text: String,
    onClick: () -> Any?,
    content: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    // The language row's trailing title is a class of the composable function type; its compiled
    // invoke takes the composer but no Function2 bridge is made for it, so a call through the
    // function type fails (AbstractMethodError). It is called directly from a composable lambda.
    val direct: @Composable () -> Unit = { (content as SettingsTitleContent).invoke() }
    // onClick is wrapped so its result is discarded. content is replaced by the direct lambda only
    // when it is a SettingsTitleContent; any other content, null included, passes through as
    // given.
    app.ui.components.loadingButton(
        text,
        onClick = { onClick() },
        content = if (content is SettingsTitleContent) direct else content,
        enabled = enabled,
        loading = loading,
    )
}

/** A switch row of the settings card; [onCheckedChange] is one of the action references. */
@Composable
internal fun checkboxRow(text: String, checked: Boolean, onCheckedChange: (Boolean) -> Any?) =
    app.ui.components.checkboxRow(text, checked, { onCheckedChange(it) })

/**
 * Click of a row that has nothing to open yet: kind 0 is the biometric row while the device's
 * security status is still loading.
 */
internal class DefaultClickAction(private val kind: Int) : () -> Unit {
    // Does nothing for any kind, so a row built with it stays tappable but has no effect.
    override fun invoke() {}
}

/** Biometric setup opens over the signed-in screens, through their navigator. */
internal fun SettingsPresenter.navigateToPrivaRel() =
    GlobalContext.get().get<SignedInNavigator>().showPrivaRel(PrivaRelArgs(showBackButton = true))

/**
 * Renames only: onUseMsisdn forwards to switchToMsisdn with no other step.
 */
internal fun DorneVikActions.onUseMsisdn() = switchToMsisdn()

internal fun DorneVikActions.onUseUsernamePassword() = switchToUsername()

// The menu's rows open their screens through the menu tab's navigator.
internal fun MenuActions.navigateToObbeTra() = (this as MenuViewModel).menuCoordinator.openObbeTra()

/**
 * Each menu row casts the receiver to MenuViewModel and calls its menuCoordinator, so these throw
 * for any other MenuActions.
 */
internal fun MenuActions.navigateToRoaming() = (this as MenuViewModel).menuCoordinator.openRoaming()

internal fun MenuActions.navigateToUsers() = (this as MenuViewModel).menuCoordinator.openUserManagement()

internal fun MenuActions.navigateToSettings() = (this as MenuViewModel).menuCoordinator.openSettings()

internal fun MenuActions.navigateToMyAccount() = (this as MenuViewModel).menuCoordinator.openMyAccount()

/** The contacts permission was granted: the credit send screen treats it as its payment click. */
internal fun ScreenView.onContactPermissionCheckGranted() = onPaymentClick()

/**
 * The user management listener shows its contact permission state when permission is granted and
 * hides it when permission is denied.
 */
internal fun UserManagementListener.onContactPermissionCheckGranted() = showContactPermissions()

internal fun UserManagementListener.onContactPermissionCheckDenied() = hideContactPermissions()
