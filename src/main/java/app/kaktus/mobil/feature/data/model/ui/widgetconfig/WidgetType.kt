/*
 * Enumerates the three widget sizes that a configuration can target.
 */
package app.kaktus.mobil.feature.data.model.ui.widgetconfig

/**
 * Which home-screen widget is being configured: SMALL and MEDIUM show one usage item or the
 * credit, LARGE the usage list of the chosen user.
 */
enum class WidgetType {
    SMALL,
    MEDIUM,
    LARGE,
}
