package app.kaktus.mobil.feature.data.model.ui.packages

/**
 * Icon beside a package's date: CALENDAR for a renewal date, RELOAD for the billing date of a
 * prepaid offering, NONE when no date is shown.
 */
enum class PackageExpirationIcon {
    NONE,
    CALENDAR,
    RELOAD,
}
