/*
 * Abstract UiEvent over BottomSheetObbeTraViewState; MitaNoViewModel takes it as its second type
 * argument.
 */
package mitano

import ui.arch.UiEvent

abstract class MitaNoContainer : UiEvent<BottomSheetObbeTraViewState>
