/*
 * Builds the body of a credit card view: a centered column with a title, the formatted credit
 * amount, an optional note row with an icon, one row per sub-component whose value is partly
 * emphasized, and a row with up to two action buttons. Every layout node is emitted by hand in the
 * same steps: check the applier, start a reusable node, create it when inserting or reuse the
 * existing one otherwise, then set the measure policy, composition locals, key hash and modifier.
 * Each startReusableNode is closed by an endNode in reverse nesting order, and each optional or
 * repeated part sits in its own replaceable group.
 */
package app.textfield

import alignment.Alignments
import android.content.Context
import app.format.AmountFormatter
import app.kaktus.mobil.feature.data.model.ui.dashboard.CreditInfoBox
import support.NavigateActionReference
import app.screens.ViewReceiverCallAdapter
import app.strings.StringRes
import app.testtags.TagStrings
import app.theme.AppColors
import app.theme.AppTypography
import app.theme2.Dimens
import app.theme.ThemeLocals
import app.theme.TypographyExtensions
import app.uitext.TextResources
import collectionutil.ListUtils
import composeerrors.ComposeErrors
import graphics.ColorConstants
import layout.Arrangement
import layout.ColumnPolicyKt
import layout.CustomCardScope
import layout.RowPolicyKt
import layout.RowWeightScope
import material.ButtonColorDefaults
import material.IconComposables
import material.TextComposables
import node.ComposeUiNode
import nodeutil.NodeKeyHash
import painter.PainterResources
import runtime.Composer
import runtime.Updater
import text.AnnotatedString
import text.SpanStyle
import textutil.StringSearch

/**
 * Content lambda for a CustomCard; creditInfo supplies every text and amount, and each action is
 * optional, with a null action emitting no button.
 */
class CreditInfoBoxContentLambda(
    private val creditInfo: CreditInfoBox,
    private val primaryAction: ViewReceiverCallAdapter?,
    private val secondaryAction: NavigateActionReference?,
) : (CustomCardScope, Composer, Int) -> Unit {

    override fun invoke(
        cardScope: CustomCardScope,
        composer: Composer,
        _changed: Int,
    ) {
        // When _changed masked with 0x51 is exactly 0x10 and the composer is skipping, nothing is
        // re-emitted and the previous card content is kept.
        if ((_changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // Column holding title, amount, optional note, sub-components and action buttons
        val columnAlignment = Alignments.Defaults.centerHorizontally
        // The same spacing serves as the column's gap between children and as the note row's extra
        // padding.
        val spacing = Dimens.itemSpacing
        val columnArrangement = Arrangement.spacedBy(spacing)
        // Base modifier that the padded column, the note icon, the value row, the button row and
        // both button weights start from.
        val emptyModifier = androidx.compose.ui.d_2.a_2.l
        val columnModifier = androidx.compose.foundation.layout.e_2.f(emptyModifier, Dimens.contentPadding)
        val columnPolicy = ColumnPolicyKt.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 54)
        // The key hash and locals are read before the node is started and are written into it
        // below.
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnMaterialized = androidx.compose.ui.c_2.c(composer, columnModifier)
        val nodeFactory = ComposeUiNode.Companion.Constructor
        // Reached only when the composer has no applier, before any node is emitted.
        if (composer.applier == null) {
            ComposeErrors.invalidApplier()
        }
        // Emits the layout node: measure policy, locals, key hash and modifier
        composer.startReusableNode()
        // On the first composition the node is created from the factory; on later ones the node
        // already at this position is reused.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
        Updater.set(composer, columnPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
        Updater.set(composer, columnLocals, setLocals)
        val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
        // The key hash is written when inserting or when it differs from the remembered one, so an
        // unchanged hash on recomposition causes no write.
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            NodeKeyHash.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.Companion.SetModifier
        Updater.set(composer, columnMaterialized, setModifier)

        val title = TextResources.stringResource(StringRes.creditTitle, composer)
        val typographyLocal = ThemeLocals.LocalTypography
        val titleStyle = (composer.consume(typographyLocal) as AppTypography).titleStyle
        val colorsLocal = ThemeLocals.LocalColors
        TextComposables.text(
            title, null, (composer.consume(colorsLocal) as AppColors).textPrimary(), 0L, 0L, null, 0L, 0, false, 0, 0,
            titleStyle, composer, 0, 0, 65530
        )
        // The amount is formatted with the amount style's span style and the Context read from a
        // composition local; the result is drawn below as annotated text.
        val amountText = AmountFormatter.formatAmount(
            creditInfo.creditAmount,
            (composer.consume(typographyLocal) as AppTypography).amountStyle.spanStyle,
            composer.consume(androidx.compose.ui.platform.d_2.b_5) as Context,
            null
        )
        // The large amount style is derived from the theme typography and applied as the whole
        // text style.
        val amountStyle = TypographyExtensions.largeAmountStyle(composer.consume(typographyLocal) as AppTypography)
        TextComposables.annotatedText(
            amountText, null, (composer.consume(colorsLocal) as AppColors).textPrimary(), 0L, 0L, null, 0L, 0, false,
            0, 0, null, null, amountStyle, composer, 0, 0, 131066
        )

        // The note sits in its own replaceable group so the column's group layout stays the same
        // whether or not a note exists; a null note leaves the group empty.
        composer.startReplaceableGroup(-15713831)
        val note = creditInfo.note
        if (note != null) {
            // The note row uses the same fill modifier as the sub-component rows, plus spacing as
            // its only non-zero padding value.
            val noteRowModifier = androidx.compose.foundation.layout.e_2.j(
                androidx.compose.foundation.layout.f_2.a, 0.0f, spacing, 0.0f, 0.0f, 13
            )
            val noteRowPolicy = RowPolicyKt.rowMeasurePolicy(
                Arrangement.Center, Alignments.Defaults.centerVertically, composer, 54
            )
            val noteRowKeyHash = composer.compoundKeyHash
            val noteRowLocals = composer.currentCompositionLocalMap
            val noteRowMaterialized = androidx.compose.ui.c_2.c(composer, noteRowModifier)
            if (composer.applier == null) {
                ComposeErrors.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, noteRowPolicy, setMeasurePolicy)
            Updater.set(composer, noteRowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != noteRowKeyHash) {
                NodeKeyHash.update(noteRowKeyHash, composer, noteRowKeyHash, setKeyHash)
            }
            Updater.set(composer, noteRowMaterialized, setModifier)
            // The icon has smallSpacing as its only padding value and a fixed iconSize, and it is
            // tinted with a constant color.
            IconComposables.icon(
                PainterResources.painterResource(2131230978, 0, composer),
                null,
                androidx.compose.foundation.layout.f_2.k(
                    androidx.compose.foundation.layout.e_2.j(emptyModifier, 0.0f, 0.0f, Dimens.smallSpacing, 0.0f, 11),
                    Dimens.iconSize
                ),
                ColorConstants.iconTint,
                composer,
                3512,
                0
            )
            // The note text is resolved from its resource form and drawn in the secondary text
            // color with the body style.
            val noteText = TextResources.resolveText(note, composer)
            val noteStyle = (composer.consume(typographyLocal) as AppTypography).bodyStyle
            TextComposables.text(
                noteText, null, (composer.consume(colorsLocal) as AppColors).textSecondary(), 0L, 0L, null, 0L, 0,
                false, 0, 0, noteStyle, composer, 0, 0, 65530
            )
            // Closes the note row; it stays inside the null check so that it pairs only with the
            // row started there.
            composer.endNode()
        }
        composer.endReplaceableGroup()

        // All sub-component rows share one replaceable group; an empty list emits nothing between
        // its start and end.
        composer.startReplaceableGroup(-15680554)
        val topAlignment = Alignments.Defaults.top
        // Each processor yields an outer row whose two children are the label and a nested row
        // holding the value.
        for (processor in creditInfo.subComponents) {
            // Row: label on the start side, partially highlighted value on the end side
            val rowArrangement = Arrangement.SpaceBetween
            val fillWidth = androidx.compose.foundation.layout.f_2.a
            val rowPolicy = RowPolicyKt.rowMeasurePolicy(rowArrangement, topAlignment, composer, 6)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = androidx.compose.ui.c_2.c(composer, fillWidth)
            val rowFactory = ComposeUiNode.Companion.Constructor
            if (composer.applier == null) {
                ComposeErrors.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }
            val rowSetMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
            Updater.set(composer, rowPolicy, rowSetMeasurePolicy)
            val rowSetLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
            Updater.set(composer, rowLocals, rowSetLocals)
            val rowSetKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                NodeKeyHash.update(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
            }
            val rowSetModifier = ComposeUiNode.Companion.SetModifier
            Updater.set(composer, rowMaterialized, rowSetModifier)
            val label = TextResources.resolveText(processor.label, composer)
            val rowTypographyLocal = ThemeLocals.LocalTypography
            val labelStyle = (composer.consume(rowTypographyLocal) as AppTypography).bodyStyle
            val rowColorsLocal = ThemeLocals.LocalColors
            TextComposables.text(
                label, null, (composer.consume(rowColorsLocal) as AppColors).textSecondary(), 0L, 0L, null, 0L, 0,
                false, 0, 0, labelStyle, composer, 0, 0, 65530
            )
            // The nested value row packs its content to the start with top alignment and uses the
            // base modifier.
            val valuePolicy = RowPolicyKt.rowMeasurePolicy(Arrangement.Start, topAlignment, composer, 0)
            val valueKeyHash = composer.compoundKeyHash
            val valueLocals = composer.currentCompositionLocalMap
            val valueMaterialized = androidx.compose.ui.c_2.c(composer, emptyModifier)
            if (composer.applier == null) {
                ComposeErrors.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, valuePolicy, rowSetMeasurePolicy)
            Updater.set(composer, valueLocals, rowSetLocals)
            if (composer.inserting || composer.rememberedValue() != valueKeyHash) {
                NodeKeyHash.update(valueKeyHash, composer, valueKeyHash, rowSetKeyHash)
            }
            Updater.set(composer, valueMaterialized, rowSetModifier)

            // Builds the value text: plain part before the formatted part, highlighted part after it
            composer.startReplaceableGroup(-1728120369)
            val builder = StringBuilder(16)
            ArrayList<Any>()
            val styles = ArrayList<Any>()
            ArrayList<Any>()
            val value = processor.value
            // highlightStart is where the first formatted part first occurs in the resolved full
            // text, searching from index 0; for a text of "Limit 500 EUR" whose first part is
            // "500", it is 6.
            val highlightStart = StringSearch.indexOf(
                TextResources.resolveText(value.text, composer),
                TextResources.resolveText(ListUtils.firstElement(value.formattedParts), composer),
                0,
                false,
                6
            )
            val fullText = value.text
            // The emphasized range ends at the full text's length, so everything from the
            // formatted part to the end is emphasized; with the text above, length is 13, giving a
            // plain range of 0 to 6 and an emphasized range of 6 to 13.
            val length = TextResources.resolveText(fullText, composer).length
            val colorsLocalAlias = rowColorsLocal
            // The plain part uses the secondary text color and the body style's font size, weight
            // and family.
            val plainSpan = SpanStyle(
                (composer.consume(colorsLocalAlias) as AppColors).textSecondary(),
                (composer.consume(rowTypographyLocal) as AppTypography).bodyStyle.spanStyle.fontSize,
                (composer.consume(rowTypographyLocal) as AppTypography).bodyStyle.spanStyle.fontWeight,
                null,
                null,
                (composer.consume(rowTypographyLocal) as AppTypography).bodyStyle.spanStyle.fontFamily,
                null, 0L, null, null, null, 0L, null, null, 65496
            )
            styles.add(AnnotatedString.Builder.MutableRange(plainSpan, 0, highlightStart))
            // The emphasized part uses the primary text color and the font size, weight and family
            // of the highlight style.
            val highlightSpan = SpanStyle(
                (composer.consume(colorsLocalAlias) as AppColors).textPrimary(),
                TypographyExtensions.highlightStyle(composer.consume(rowTypographyLocal) as AppTypography).spanStyle.fontSize,
                TypographyExtensions.highlightStyle(composer.consume(rowTypographyLocal) as AppTypography).spanStyle.fontWeight,
                null,
                null,
                TypographyExtensions.highlightStyle(composer.consume(rowTypographyLocal) as AppTypography).spanStyle.fontFamily,
                null, 0L, null, null, null, 0L, null, null, 65496
            )
            styles.add(AnnotatedString.Builder.MutableRange(highlightSpan, highlightStart, length))
            // Both ranges index into this single copy of the resolved full text.
            builder.append(TextResources.resolveText(fullText, composer))
            composer.endReplaceableGroup()
            val builtText = builder.toString()
            // Each mutable range is turned into a fixed range, with the builder's length given as
            // the end bound, and the ranges are collected in the order they were added.
            val ranges = ArrayList<Any>(styles.size)
            val size = styles.size
            for (index in 0 until size) {
                ranges.add((styles[index] as AnnotatedString.Builder.MutableRange).toRange(builder.length))
            }
            // The annotated text uses the body style as its base, and the two ranges supply the
            // color and font of each part.
            TextComposables.annotatedText(
                AnnotatedString(builtText, ranges), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
                (composer.consume(rowTypographyLocal) as AppTypography).bodyStyle, composer, 0, 0, 131070
            )
            // The value row closes first, then the outer row, matching the order in which they
            // were started.
            composer.endNode()
            composer.endNode()
        }
        composer.endReplaceableGroup()

        // Row with the optional action buttons
        val buttonsModifier = androidx.compose.foundation.layout.e_2.j(
            emptyModifier, 0.0f, Dimens.contentPadding, 0.0f, 0.0f, 13
        )
        val buttonsPolicy = RowPolicyKt.rowMeasurePolicy(
            Arrangement.spacedBy(Dimens.smallSpacing), topAlignment, composer, 6
        )
        val buttonsKeyHash = composer.compoundKeyHash
        val buttonsLocals = composer.currentCompositionLocalMap
        val buttonsMaterialized = androidx.compose.ui.c_2.c(composer, buttonsModifier)
        val buttonsFactory = ComposeUiNode.Companion.Constructor
        if (composer.applier == null) {
            ComposeErrors.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(buttonsFactory)
        } else {
            composer.useNode()
        }
        Updater.set(composer, buttonsPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
        Updater.set(composer, buttonsLocals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
        val buttonsSetKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != buttonsKeyHash) {
            NodeKeyHash.update(buttonsKeyHash, composer, buttonsKeyHash, buttonsSetKeyHash)
        }
        Updater.set(composer, buttonsMaterialized, ComposeUiNode.Companion.SetModifier)
        // Both buttons take weight 1 with fill set, so they share the row width by equal weights.
        val rowScope = RowWeightScope.INSTANCE

        // The primary button sits in its own replaceable group, so its presence can change without
        // disturbing the secondary button's group.
        composer.startReplaceableGroup(1879927629)
        val primary = primaryAction
        if (primary != null) {
            val availableAmount = creditInfo.availableAmount
            // The primary action is hidden only when the amount is exactly zero
            if (availableAmount == null || availableAmount != 0.0) {
                val buttonModifier = rowScope.weight(emptyModifier, 1.0f, true)
                val buttonLabel = TextResources.stringResource(StringRes.primaryActionLabel, composer)
                composer.startReplaceableGroup(1040547610)
                val defaultColors = ButtonColorDefaults.colors(composer)
                val buttonColorsLocal = ThemeLocals.LocalColors
                // Four theme colors replace the defaults; buttonContent fills both the second and
                // the fourth slot.
                val buttonColors = defaultColors.copy(
                    (composer.consume(buttonColorsLocal) as AppColors).buttonContainer(),
                    (composer.consume(buttonColorsLocal) as AppColors).buttonContent(),
                    (composer.consume(buttonColorsLocal) as AppColors).buttonDisabledContainer(),
                    (composer.consume(buttonColorsLocal) as AppColors).buttonContent()
                )
                composer.endReplaceableGroup()
                // Only the primary button passes custom colors; the secondary one passes null.
                ActionButton(primary, buttonLabel, buttonModifier, buttonColors, false, false, null, composer, 0, 112)
            }
        }
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(1879939946)
        val secondary = secondaryAction
        if (secondary != null) {
            // The secondary button's modifier adds a string from TagStrings on top of its equal
            // weight.
            val buttonModifier = androidx.compose.ui.platform.e_2.a(
                rowScope.weight(emptyModifier, 1.0f, true),
                TextResources.stringResource(TagStrings.secondaryButtonTag, composer)
            )
            ActionButton(
                secondary,
                TextResources.stringResource(StringRes.secondaryActionLabel, composer),
                buttonModifier,
                null,
                false,
                false,
                null,
                composer,
                0,
                120
            )
        }
        composer.endReplaceableGroup()
        // Closes the button row, then the column opened at the top of the body.
        composer.endNode()
        composer.endNode()
    }
}
