/*
 * Abstract event type that the verification view model is parameterized with.
 */
package app.solnera.ui

import ui.arch.UiEvent

abstract class SolneRaVerificationViewModelBase :
    UiEvent<SolneRaVerificationViewState>
