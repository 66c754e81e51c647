/*
 * Builds the scrollable body shown inside the pull-to-refresh box. The outer column holds a header
 * column (title, optional category image, description, optional note and expiration) and an
 * actions column (numbers or a spacer, plus a row of two buttons). Those are followed by a
 * navigation-bar spacer and an optional renew button. Each layout node is opened by hand with
 * startReusableNode and closed with endNode, so every open must be matched in nesting order.
 * Button clicks go straight to the stored callbacks, and the status only selects the primary
 * button's icon.
 */
package tariff.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.theme2.Dimens
import app.theme2.LocalColorPalette
import buttons.tariffButtonColors
import components.BaseButton
import components.SectionTitle
import richtext.StyledText
import strings.Strings
import zenlavo.SoldeNorStatus
import zenlavo.TariffUiDataItem
import testtags.TestTags
import text.localizedString
import text.resolveText
import kotlin.NoWhenBranchMatchedException

/**
 * The state, data and callbacks are captured at construction, so a new instance is needed for the
 * content to see new values.
 */
class PullToRefreshContent2(
    private val scrollState: ScrollState,
    private val uiData: TariffUiDataItem,
    private val onRefresh: () -> Unit,
    private val onOpenSettings: () -> Unit,
    private val onChangeTariff: () -> Unit,
    private val status: SoldeNorStatus,
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(
        boxScope: BoxScope,
        composer: Composer,
        changed: Int,
    ) {
        // Composition is skipped only when the changed bits masked with 81 equal 16 and the
        // composer allows skipping. Otherwise the whole tree below is emitted again.
        if ((changed and 81) != 16 || !composer.skipping) {
            // This full-width modifier is reused by the outer column, the header padding, the
            // button row and the renew button.
            val fillMaxWidth = Modifier.fillMaxWidth()
            val scrollModifier = fillMaxWidth.fillMaxHeight(1.0f).verticalScroll(scrollState)
            val columnArrangement = Arrangement.Top
            val columnAlignment = Alignment.Start

            // Outer scrollable column
            val outerPolicy = columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0)
            // The key hash, locals and materialized modifier are read before the node is opened,
            // so they belong to the caller's position in the tree.
            val outerHash = composer.compoundKeyHash
            val outerLocals = composer.currentCompositionLocalMap
            val outerModifier = materializeModifier(composer, scrollModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // Nodes can only be created when the composer's applier is an Applier. Otherwise
            // invalidApplier is called before any node work starts.
            if (composer.applier !is Applier<*>) invalidApplier()
            // On first composition a new node is created. On later passes the existing node is
            // reused and only the properties below are updated.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(outerPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(outerLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is written to the node only on insert, or when it differs
            // from the remembered value. This avoids a redundant apply on every recomposition.
            if (composer.inserting || composer.rememberedValue() != outerHash) {
                composer.updateRememberedValue(outerHash)
                composer.apply(outerHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(outerModifier, setModifier)

            // Header column with the tariff summary
            val columnScope = ColumnScopeInstance
            // The header background colour comes from LocalColorPalette, so it follows whichever
            // palette is provided above this content.
            val headerBackground = composer.consume(LocalColorPalette).headerBackground
            val headerModifier = Modifier.background(headerBackground, RectangleShape)
            val screenPadding = Dimens.screenPadding
            // The background is applied before the horizontal padding, so the colour also covers
            // the padded edges.
            val headerPadded = headerModifier.padding(horizontal = screenPadding).then(fillMaxWidth)
            val headerPolicy = columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0)
            val headerHash = composer.compoundKeyHash
            val headerLocals = composer.currentCompositionLocalMap
            val headerMaterialized = materializeModifier(composer, headerPadded)
            if (composer.applier !is Applier<*>) invalidApplier()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(headerPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(headerLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != headerHash) {
                composer.updateRememberedValue(headerHash)
                composer.apply(headerHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(headerMaterialized, setModifier)
            // The title text is resolved through resolveText before it reaches SectionTitle.
            SectionTitle(null, resolveText(uiData.title.text, composer), 0L, null, null, composer, 0, 29)
            // The category ordinal selects the image. Ordinals 0, 1 and 2 each map to a drawable
            // id, 3 maps to no image, and any other ordinal throws NoWhenBranchMatchedException.
            val imageRes: Int? = when (uiData.category.ordinal) {
                0 -> 2131230964
                1 -> 2131230966
                2 -> 2131230968
                3 -> null
                else -> throw NoWhenBranchMatchedException()
            }
            // The keyed group wraps the optional image, so its presence or absence does not shift
            // the groups that follow.
            composer.startReplaceGroup(-700744712)
            if (imageRes != null) {
                val painter = painterResource(imageRes, composer, 0)
                val imageAligned = with(columnScope) {
                    Modifier.padding(bottom = screenPadding).align(Alignment.CenterHorizontally)
                }
                val imageWidth = Dimens.tariffImageWidth
                val imageHeight = Dimens.tariffImageHeight
                // The image is fixed to the width and height from Dimens and also capped at those
                // maximums. It is centred horizontally within the header column.
                Image(
                    painter,
                    null,
                    imageAligned.size(imageWidth, imageHeight)
                        .padding(end = Dimens.imageEndPadding)
                        .widthIn(max = imageWidth)
                        .heightIn(max = imageHeight),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    56,
                    120
                )
            }
            composer.endReplaceGroup()
            StyledText(uiData.description, Modifier.padding(top = screenPadding), 0L, 0L, composer, 56, 12)
            // The note is drawn inside its own keyed group, and only when uiData.note is not null.
            composer.startReplaceGroup(-700719279)
            val note = uiData.note
            if (note != null) {
                FormattedText(note, null, composer, PartiallyFormatedText.`$stable`)
            }
            composer.endReplaceGroup()
            // The renewal status is drawn only when an expiration exists. Its bottom padding
            // separates it from the actions section.
            composer.startReplaceGroup(-700715542)
            val expiration = uiData.expiration
            if (expiration != null) {
                RenewalStatus(expiration, Modifier.padding(bottom = screenPadding), composer, 454)
            }
            composer.endReplaceGroup()
            // Closes the header column node, so the actions column that follows is a sibling
            // inside the outer column.
            composer.endNode()

            // Actions column with numbers and buttons
            val actionsModifier = Modifier.background(
                composer.consume(LocalColorPalette).actionsBackground,
                RectangleShape
            ).padding(bottom = Dimens.actionsBottomPadding).padding(horizontal = screenPadding)
            // The actions column uses the same top/start arrangement as the header. Its background
            // comes from the palette's actionsBackground, with bottom and horizontal padding.
            val actionsPolicy = columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0)
            val actionsHash = composer.compoundKeyHash
            val actionsLocals = composer.currentCompositionLocalMap
            val actionsMaterialized = materializeModifier(composer, actionsModifier)
            if (composer.applier !is Applier<*>) invalidApplier()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(actionsPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(actionsLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != actionsHash) {
                composer.updateRememberedValue(actionsHash)
                composer.apply(actionsHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(actionsMaterialized, setModifier)
            // A non-empty list draws NumberList, and an empty one draws a spacer of Dimens.spacing
            // height instead. Each branch has its own group key, so the two layouts never reuse
            // each other's slots.
            val numbers = uiData.numbers
            if (!numbers.isEmpty()) {
                composer.startReplaceGroup(-246812926)
                NumberList(numbers, Modifier.padding(bottom = Dimens.spacing), composer, 390)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-246570258)
                Spacer(Modifier.height(Dimens.spacing), composer, 0)
                composer.endReplaceGroup()
            }

            // Button row
            val rowArrangement = Arrangement.spacedBy(Dimens.spacing)
            // The button row spans the full width, with its children spaced by Dimens.spacing and
            // aligned to the top.
            val rowModifier = fillMaxWidth.padding(bottom = screenPadding)
            val rowPolicy = rowMeasurePolicy(rowArrangement, Alignment.Top, composer, 6)
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = materializeModifier(composer, rowModifier)
            if (composer.applier !is Applier<*>) invalidApplier()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                composer.updateRememberedValue(rowHash)
                composer.apply(rowHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
            val rowScope = RowScopeInstance
            val primaryLabel = localizedString(Strings.primaryActionLabel, composer)
            val primaryColors = tariffButtonColors(composer)
            // Both buttons get weight 1 with fill, so the row's width is split evenly between them
            // after the spacing.
            val primaryModifier = with(rowScope) { Modifier.weight(1.0f, true) }
                .testTag(localizedString(TestTags.primaryActionTag, composer))
            // The status-driven icon lambda is remembered under a fixed key. Only the primary
            // button receives it.
            val statusIcon = rememberComposableLambda(1863117114, true, ButtonIconContent(status), composer)
            // The primary button calls onOpenSettings and carries a localized test tag.
            BaseButton(onOpenSettings, primaryLabel, primaryModifier, primaryColors, false, false, statusIcon, composer, 1572864, 48)
            val secondaryLabel = localizedString(Strings.secondaryActionLabel, composer)
            val secondaryColors = tariffButtonColors(composer)
            val secondaryModifier = with(rowScope) { Modifier.weight(1.0f, true) }
            // The secondary button calls onChangeTariff, has no icon and has no test tag.
            BaseButton(onChangeTariff, secondaryLabel, secondaryModifier, secondaryColors, false, false, null, composer, 0, 112)
            // The first endNode closes the button row and the second closes the actions column.
            composer.endNode()
            composer.endNode()

            // This spacer takes the navigation bar inset, so later content sits above the system
            // bar.
            Spacer(Modifier.navigationBarsPadding(), composer, 0)
            composer.startReplaceGroup(-1727031427)
            // The renew button appears only when uiData.canRenew is true. Its label comes from
            // renewButtonText and clicking it calls onRefresh.
            if (uiData.canRenew) {
                val renewLabel = resolveText(uiData.renewButtonText, composer)
                val renewModifier = fillMaxWidth.padding(screenPadding)
                    .testTag(localizedString(TestTags.renewActionTag, composer))
                BaseButton(onRefresh, renewLabel, renewModifier, null, false, false, null, composer, 0, 120)
            }
            composer.endReplaceGroup()
            // Closes the outer scrollable column opened at the top of invoke.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
