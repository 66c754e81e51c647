/*
 * Reads the product's name from ProductsStore and builds DeactivateUIData from it and the passed
 * DeactivationArgs. The name appears as the title and as the bold part of the banner description.
 * The units become title and formatted pairs, and the deactivation mode passes through unchanged.
 */
package app.feature.deactivate

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.deactivate.DeactivateUIData
import app.kaktus.mobil.feature.ui.deactivate.DeactivationArgs
import app.kaktus.mobil.android.R
import app.resources.ResourceRefs
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import resources.formatStringResource
import store.ProductsStore
import text.TextBuilder
import text.resourceText
import usecase.UseCase

/**
 * Builds the deactivation screen for one product: its name, what the deactivation stops and a row
 * per unit the product holds.
 */
class GetDeactivateUIDataCase(
    private val productsStore: ProductsStore,
) : UseCase<GetDeactivateUIDataCase.GetDeactivateUIDataArgs, DeactivateUIData>() {

    /**
     * Wraps DeactivationArgs so the case has its own args type; build unwraps it first.
     */
    data class GetDeactivateUIDataArgs(val args: DeactivationArgs)

    override suspend fun build(args: GetDeactivateUIDataArgs): DeactivateUIData {
        val deactivation = args.args
        // The name is read from the cached offerings; an unknown product shows no name.
        val name = runCatching {
            // Any failure of getProduct gives an empty name instead of failing the build.
            productsStore.getProduct(deactivation.productId, deactivation.packageMode, false).name
        }.getOrDefault("")
        /**
         * With an empty name, the title is empty and the banner text is formatted with an empty
         * name slot.
         */
        return DeactivateUIData(
            title = TextBuilder.buildText(name),
            description = PartiallyFormatedText(
                completeText = formatStringResource(R.string.menu_deactivate_banner_text, name),
                formattedParts = persistentListOf(TextBuilder.buildText(name)),
            ),
            unit = deactivation.unit.map { it.title to it.formatted }.toImmutableList(),
            mainButtonText = resourceText(R.string.menu_deactivate_banner_bold_text),
            backButtonText = TextBuilder.fromResource(ResourceRefs.cancelButton),
            deactivationMode = deactivation.deactivationMode,
        )
    }
}
