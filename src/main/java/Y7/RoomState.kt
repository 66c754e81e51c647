package Y7

/** The bonuses overlay's state, under the name the shared callbacks use. */
typealias RoomState = bonus.BonusViewState
