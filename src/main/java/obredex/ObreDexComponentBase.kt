/*
 * Event base type for the picker screen, typed on ObreDexViewState.
 */
package obredex

import ui.arch.UiEvent

abstract class ObreDexComponentBase :
    UiEvent<ObreDexViewState>
