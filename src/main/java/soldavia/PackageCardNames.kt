/*
 * Gives the package card the names it reads. Each is a plain getter over a property of Package,
 * PackageItem, PackageRatio or UsageUnit, so the card's vocabulary is mapped in one place. Every
 * read goes straight to the underlying value, with no default filled in when that value is null.
 */
package soldavia

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.common.UsageUnit
import app.kaktus.mobil.feature.data.model.ui.packages.Package
import app.kaktus.mobil.feature.data.model.ui.packages.PackageExpirationIcon
import app.kaktus.mobil.feature.data.model.ui.packages.PackageItem
import app.kaktus.mobil.feature.data.model.ui.packages.PackageRatio
import text.TitleText

// The package card reads a package and its items under these names.

/** The card's title is the package's renewal status; its tooltip explains renewal. */
internal val Package.title: TitleText? get() = renewalStatus

/**
 * True exactly when the package asks for its renewal tooltip.
 */
internal val Package.hasTooltip: Boolean get() = showRenewalTooltip

internal val Package.iconType: PackageExpirationIcon get() = packageExpirationIcon

internal val Package.isSwitchVisible: Boolean get() = showSwitch

/**
 * May be null, and the card receives the null as it is.
 */
internal val PackageItem.subtitle: PartiallyFormatedText? get() = description

internal val PackageItem.badge: TitleText? get() = badgeText

/** The note at the item's top end: the zone the units are for. */
internal val PackageItem.note: TitleText? get() = zone

/** The share of the allowance still unused, as the progress indicator draws it. */
internal val PackageRatio.value: Float get() = unusedRatio().toFloat()

/** The amount still unused. */
internal val PackageRatio.amount: UsageUnit get() = unused

internal val UsageUnit.formattedText: PartiallyFormatedText get() = formatted
