/*
 * Gives the zero package ratio three names. Each is a getter that builds a new ratio whose two
 * units are zero and not unlimited.
 */
package app.kaktus.mobil.feature.data.model.ui.packages

import app.kaktus.mobil.feature.data.model.ui.common.UniversalUnit

/**
 * Zero ratio of the usage-error placeholder item that the data, sms and voice models append; the
 * models name it EMPTY, DEFAULT or emptyRatio. Its unit is the kind-neutral one.
 */
internal val PackageRatio.Companion.EMPTY: PackageRatio
    get() = PackageRatio(UniversalUnit(0, false), UniversalUnit(0, false))

/**
 * Delegates to EMPTY, so a change there also reaches DEFAULT and emptyRatio.
 */
internal val PackageRatio.Companion.DEFAULT: PackageRatio
    get() = EMPTY

internal val PackageRatio.Companion.emptyRatio: PackageRatio
    get() = EMPTY
