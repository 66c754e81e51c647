package toggle

/** The state of a switch: on, off, or failed to change. */
typealias ToggleState = app.kaktus.mobil.feature.data.model.ui.roaming.RoamingCheckState
