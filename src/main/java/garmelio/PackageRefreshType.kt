/*
 * Each package card picks one constant to choose the icon beside its date.
 */
package garmelio

/**
 * Icon beside a package's date: CALENDAR for a one-off expiry, RELOAD for a renewal, WARNING for a
 * suspended package, NONE when no date is shown.
 */
enum class PackageRefreshType {
    NONE,
    CALENDAR,
    RELOAD,
    WARNING,
}
