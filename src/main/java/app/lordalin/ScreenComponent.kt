/*
 * A sealed base for one-off events on the LordaLin screen, typed to LordaLinState.
 */
package app.lordalin

import ui.arch.UiEvent

internal sealed class ScreenComponent : UiEvent<LordaLinState>
