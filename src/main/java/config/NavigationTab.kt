/*
 * Names each tab of the signed-in bottom bar as one enum constant.
 */
package config

/**
 * The tabs of the signed-in bottom bar; which of them a flavor shows is decided in its view state.
 */
enum class NavigationTab {
    Dashboard,
    Prepaid,
    Support,
    CalsaNia,
    Menu,
}
