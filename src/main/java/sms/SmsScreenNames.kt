package sms

import app.kaktus.mobil.feature.data.model.ui.common.UsageUnit
import app.kaktus.mobil.feature.data.model.ui.packages.PackageRatio
import app.kaktus.mobil.feature.ui.conflictingproductresult.RallaTecResult
import app.kaktus.mobil.feature.ui.deactivate.DeactivationArgs
import app.kaktus.mobil.feature.ui.deactivate.DeactivationMode
import app.kaktus.mobil.feature.ui.obredex.ObreDexArgs
import app.kaktus.mobil.feature.ui.obredex.ObreDexItem
import app.kaktus.mobil.feature.ui.obredex.ObreDexSection
import dashboard.di.ScreenTracker
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import shared.ProductQuery

/*
 * The SMS screen and its callbacks use these names for the navigation arguments and the models
 * shared with the data and voice screens.
 */

/** Back from the SMS screen pops it off the dashboard tab's stack. */
internal fun ScreenTracker.trackBack() = reset()

/** The unit a package item counts, which a deactivation names. */
internal val PackageRatio.id: UsageUnit get() = unused

/** The conflicting product that must be deactivated first. */
internal val RallaTecResult.Warning.productId: String get() = cydeRioId

/** The product picker for the SMS offerings; [subtitle] shows under the list. */
internal fun ObreDexArgs(
    selectedProductId: MutableStateFlow<ObreDexItem?>,
    title: String,
    productSections: ImmutableList<ObreDexSection>,
    subtitle: String?,
): ObreDexArgs = ObreDexArgs(result = selectedProductId, title = title, sections = productSections, bottomInfoText = subtitle)

/** The deactivation of one SMS package: its units and its offering and instance ids. */
internal fun DeactivationArgs(
    productQuery: ProductQuery,
    deactivationMode: DeactivationMode,
    productRatioCodes: List<UsageUnit>,
    productOfferingId: String,
    productInstanceId: String,
): DeactivationArgs = DeactivationArgs(productQuery, deactivationMode, productRatioCodes, productOfferingId, productInstanceId)
