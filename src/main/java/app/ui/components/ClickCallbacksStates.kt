/*
 * Each overload forwards to its state's generated copy and renames the two values onto that
 * state's own fields. A caller picks one of these overloads only by naming the arguments
 * contentLoadingStatus and error, since the generated copy has no parameter called error.
 */
package app.ui.components

import app.tariff.TariffViewState
import app.voice.VoiceViewState
import cyrofen.JalriLixViewState
import roamingui.RoamingState
import ui.error.UiError
import usage.LoadingStatus

// The loading-state copy ClickCallbacks makes for each screen, mapped onto each state's own
// loading and error fields.

internal fun JalriLixViewState.copy(contentLoadingStatus: LoadingStatus, error: UiError?): JalriLixViewState =
    copy(contentLoadingStatus = contentLoadingStatus, errorLayout = error)

/**
 * Roaming calls its fields loadingStatus and error, not contentLoadingStatus and errorLayout like
 * the other three states.
 */
internal fun RoamingState.copy(contentLoadingStatus: LoadingStatus, error: UiError?): RoamingState =
    copy(loadingStatus = contentLoadingStatus, error = error)

internal fun TariffViewState.copy(contentLoadingStatus: LoadingStatus, error: UiError?): TariffViewState =
    copy(contentLoadingStatus = contentLoadingStatus, errorLayout = error)

internal fun VoiceViewState.copy(contentLoadingStatus: LoadingStatus, error: UiError?): VoiceViewState =
    copy(contentLoadingStatus = contentLoadingStatus, errorLayout = error)
