/*
 * Abstract base for UI events whose state is DeactivateViewState.
 */
package ixbenix

import ui.arch.UiEvent

abstract class DeactivateBase : UiEvent<DeactivateViewState>
