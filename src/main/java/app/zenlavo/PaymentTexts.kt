package app.zenlavo

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.dashboard.UsageItem
import app.kaktus.mobil.feature.ui.deactivate.DeactivationArgs
import app.kaktus.mobil.feature.ui.deactivate.DeactivationMode
import app.kaktus.mobil.feature.ui.deactivate.DeactivationResult
import kotlinx.coroutines.flow.MutableStateFlow
import shared.ProductQuery
import dev.icerock.moko.resources.desc.StringDesc
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import zenlavo.asTitleText

/** The settings header: the moko-formatted text with its highlighted sub-strings. */
internal fun PartiallyFormatedText(text: StringDesc, formattedSubStrings: ImmutableList<StringDesc>): PartiallyFormatedText =
    PartiallyFormatedText(text.asTitleText(), formattedSubStrings.map { it.asTitleText() }.toImmutableList())

/**
 * The deactivation of the tariff: the tariff entry point, the deactivation [mode], the tariff's
 * usage counters ([numbers], passed as their units), its ids and the flow the result comes back in.
 */
internal operator fun DeactivationArgs.Companion.invoke(
    productQuery: ProductQuery,
    mode: DeactivationMode,
    numbers: List<UsageItem>,
    productId: String,
    productInstanceId: String,
    deactivationResultFlow: MutableStateFlow<DeactivationResult?>,
): DeactivationArgs = DeactivationArgs(
    productQuery, mode, numbers.map { it.usageUnit }, productId, productInstanceId, resultFlow = deactivationResultFlow,
)
