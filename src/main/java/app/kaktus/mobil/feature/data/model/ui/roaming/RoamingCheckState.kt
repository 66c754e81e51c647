/*
 * Enumerates the states of the roaming switch that the roaming screen shows.
 */
package app.kaktus.mobil.feature.data.model.ui.roaming

/**
 * Position of the roaming switch; ERROR when the roaming status could not be loaded, in which
 * case the switch is not shown.
 */
enum class RoamingCheckState {
    CHECKED,
    NOT_CHECKED,
    ERROR,
}
