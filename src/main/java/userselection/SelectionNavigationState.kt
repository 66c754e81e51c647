/*
 * Three states that carry no data; a Kotlin `when` used as an expression over them must name each
 * one.
 */
package userselection

/**
 * Where the signed-in area stands on picking a user: nothing to pick, the picker must be shown,
 * or a user has been pinned.
 */
enum class SelectionNavigationState {
    IDLE,
    USER_SELECTION,
    USER_PINNED,
}
