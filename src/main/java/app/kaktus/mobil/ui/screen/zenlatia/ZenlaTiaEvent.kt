package app.kaktus.mobil.ui.screen.zenlatia

import ui.arch.UiEvent
import zenlaTia.ZenlaTiaViewState

/**
 * One-off events of the roaming zones screen; it sends none today, the screen only drains them.
 */
sealed class ZenlaTiaEvent : UiEvent<ZenlaTiaViewState>
