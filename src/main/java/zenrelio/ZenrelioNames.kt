/*
 * Maps the names the shared callbacks call onto members of Kermit, the reorderable list, Compose,
 * navigation and several view models. Nearly every declaration forwards to one member, and log
 * also reorders its arguments. The file-level Suppress silences Kotlin's visibility errors so
 * these extensions can reach members hidden from this module. packedValue puts x's raw float bits
 * in the high 32 bits and y's in the low 32. The mask matters: -1f is 0xBF800000, which toLong
 * sign-extends to 0xFFFFFFFFBF800000, and the mask keeps 0x00000000BF800000, so x survives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package zenrelio

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.privarel.PrivaRelArgs
import app.voice.VoiceViewModel
import app.voice.VoiceViewState
import cyrofen.JalriLixViewState
import jalrilix.presentation.JalriLixViewModel
import co.touchlab.kermit.Logger
import co.touchlab.kermit.LoggerConfig
import co.touchlab.kermit.Severity
import kotlinx.coroutines.flow.MutableStateFlow
import passwordchange.PasswordChangeActions
import profile.edit.ProfileEditViewModel
import profile.edit.ProfileEditViewState
import ui.arch.SharedViewModel
import rootnavigation.NavigationHost
import sh.calvin.reorderable.ReorderableLazyCollectionState
import sms.SmsViewModel
import sms.SmsViewState

/*
 * The shared callbacks of this package read library and view model members under the names of
 * the compiled code; these map them onto the public ones.
 */

/** Any reorderable list state; the dragged item follows its offset. */
internal typealias ReorderableStateBase = ReorderableLazyCollectionState<*>

/** Where the dragged item was last drawn. */
internal val ReorderableLazyCollectionState<*>.offset: Animatable<Offset, AnimationVector2D>
    get() = previousDraggingItemOffset

/** The two coordinates of an offset packed in one number, x in the high half, y in the low. */
internal val Offset.packedValue: Long
    get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

/** Moves the drawn layer vertically. */
internal fun GraphicsLayerScope.setOffsetY(offsetY: Float) {
    // Sets only translationY. translationX and the other layer properties keep whatever the scope
    // already holds, so a horizontal offset is left untouched.
    translationY = offsetY
}

/** An unlocked session returns to the signed-in area. */
internal fun NavigationHost.goBack() = showSignedIn()

/** The SMS screen's state, under the name the shared callbacks use. */
internal val SmsViewModel.uiState: MutableStateFlow<SmsViewState> get() = state

/** A view model's logger, as the compiled callbacks fetch it. */
internal fun SharedViewModel<*, *>.logger(): Logger = logger

/**
 * Without parentheses, tag names the Logger member property, not this function, so it returns the
 * logger's tag and does not recurse.
 */
internal fun Logger.tag(): String = tag

/**
 * A read-only view of minSeverity under the name the callbacks read.
 */
internal val LoggerConfig.minLevel: Severity get() = minSeverity

/** Logs [message] at [severity] under [tag]; the compiled callbacks pass the severity last. */
internal fun Logger.log(tag: String, message: String, throwable: Throwable?, severity: Severity) =
    log(severity, tag, throwable, message)

/** The notice shown instead of the maintenance window: a required update comes first. */
internal fun NavigationHost.showMaintenanceNotice() = showForceUpdate()

/** The signed-in area's navigator, as the shared callbacks reach it. */
internal val SignedInNavigator.router: SignedInNavigator get() = this

/**
 * Passes the args straight to showPrivaRel, so the screen opens with exactly what the caller
 * built.
 */
internal fun SignedInNavigator.openPrivaRel(args: PrivaRelArgs) = showPrivaRel(args)

/**
 * The same pattern without arguments, forwarding to showCalmeFen.
 */
internal fun SignedInNavigator.openCalmeFen() = showCalmeFen()

/** The voice screen's state, under the name the shared callbacks use. */
internal val VoiceViewModel.uiState: MutableStateFlow<VoiceViewState> get() = state

/** The password change form under the names the shared callbacks call: the repeat field. */
internal fun PasswordChangeActions.onPasswordConfirmationChanged(password: String) = setRepeatPassword(password)

/** The password change form's first field, the current password, as the shared callbacks call it. */
internal fun PasswordChangeActions.onPasswordChanged(password: String) = setOldPassword(password)

/** The profile editor's state, under the name the shared callbacks use. */
internal val ProfileEditViewModel.uiState: MutableStateFlow<ProfileEditViewState> get() = state

/** The online payment settings' state, under the name the shared callbacks use. */
internal val JalriLixViewModel.uiState: MutableStateFlow<JalriLixViewState> get() = mutableViewState
