/*
 * Base type for tariff screen events, typed against TariffViewState.
 */
package app.tariff

import ui.arch.UiEvent

abstract class TariffEvent : UiEvent<TariffViewState>
