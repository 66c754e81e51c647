package app.kaktus.mobil.feature.data.model.ui.packages

import garmelio.PackageRefreshType

/**
 * Icon beside a package's date; the same enum as [PackageRefreshType] (NONE, CALENDAR, RELOAD,
 * WARNING), under the name the package and dashboard models use.
 */
typealias PackageExpirationIcon = PackageRefreshType
