/*
 * Sealed root for the biometric lock screen's UI events, typed by its view state.
 */
package app.biometriclock

import ui.arch.UiEvent

sealed class BiometricLockComponentBase : UiEvent<BiometricLockViewState>
