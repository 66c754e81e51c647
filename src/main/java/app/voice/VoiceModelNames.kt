package app.voice

import app.kaktus.mobil.feature.data.model.ui.common.UsageUnit
import app.kaktus.mobil.feature.data.model.ui.packages.EmptyVoice
import app.kaktus.mobil.feature.ui.deactivate.DeactivationArgs
import app.kaktus.mobil.feature.ui.deactivate.DeactivationMode
import kotlinx.coroutines.flow.MutableStateFlow
import shared.ProductQuery
import ui.arch.update
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import packagestate.EmptyPackageSelection

/** The offering kind the voice screen switches between: recurrent or single-use packages. */
typealias PackageType = EmptyPackageSelection

/**
 * The empty voice model with [offeringType] selected. The offerings shown follow the selection,
 * so [packages], the list of that kind, is already held by the model.
 */
@Suppress("UNUSED_PARAMETER")
internal fun EmptyVoice.copy(offeringType: PackageType, packages: List<ProductUI>): EmptyVoice =
    copy(selected = offeringType)

/** Writes the screen state: [block] makes the new state from the current one. */
internal fun <T> setState(state: MutableStateFlow<T>, block: T.() -> T) = update(state, block)

/**
 * The deactivation of a voice package: the voice [entryPoint], the deactivation [mode], the
 * package's units ([identifiers]) and its product and instance ids.
 */
internal operator fun DeactivationArgs.Companion.invoke(
    entryPoint: ProductQuery,
    mode: DeactivationMode,
    identifiers: List<UsageUnit>,
    productId: String,
    deactivateIdentifier: String,
): DeactivationArgs = DeactivationArgs(entryPoint, mode, identifiers, productId, deactivateIdentifier)
