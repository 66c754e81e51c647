/*
 * Renders the payment summary card body: an outer column with a fixed heading, then a column
 * holding the description and a row of a drawable icon and the title passed to the constructor.
 * When state.details.primaryNumber is non-null, a separator and a further column with a label and
 * the number itself follow. Every inner block reuses the constructor, alignment and setter values
 * taken for the outer column. Unlike the other card bodies here, it takes no view model and draws
 * no button.
 */
package app.favorites.ui

import app.integration.CrashReporter
import app.resources.ResourceRefs
import app.textfield.Separator
import app.theme2.ColorPalette
import app.theme2.CustomTypography
import app.theme2.Dimens
import app.theme2.Typography
import app.theme2.WidgetTheme
import composenodes.NodeUpdates
import payment.PaymentState
import lambdas.ComposeStrings

class PaymentSummaryContent(
    @JvmField val state: PaymentState,
    @JvmField val title: String
) : Function3<E.m_2, a0.i_2, Int, Unit> {
    override fun invoke(customCard: E.m_2, composer: a0.i_2, changed: Int) {
        // The masked value is 16 for changed values such as 16 or 18 but not for 17 or 80, since
        // 81 is binary 1010001. Only then can a true composer.s() route to composer.v().
        if (changed and 81 == 16 && composer.s()) {
            composer.v()
        } else {
            val companionModifier = androidx.compose.ui.d_2.a_2.l
            val fillMaxWidth = androidx.compose.foundation.layout.f_2.a
            val spacing = Dimens.cardSpacing
            val modifier = androidx.compose.foundation.layout.e_2.h(
                androidx.compose.foundation.layout.e_2.h(fillMaxWidth, 0.0f, spacing, 1),
                Dimens.cardPadding,
                0.0f,
                2
            )
            // Dimens.cardSpacing feeds both the modifier chain above and this outer column's
            // arrangement, so changing it moves both.
            val verticalArrangement = E.c_2.g(spacing)
            val alignment = m0.d_2.a_2.m
            val columnMeasurePolicy = E.j_2.a(verticalArrangement, alignment, composer, 6)
            val startRestartGroup = composer.F()
            val currentCompositionLocalMap = composer.z()
            val applyModifier = androidx.compose.ui.c_2.c(composer, modifier)
            // constructor is read once and passed to composer.N for every node this method
            // creates, including the optional number column.
            val constructor = K0.g_2.a_2.b_5
            // Each node setup halts through CrashReporter.throwInvalidApplier when composer.t() is
            // null.
            if (composer.t() == null) {
                CrashReporter.throwInvalidApplier()
            }
            composer.r()
            if (composer.m()) {
                composer.N(constructor)
            } else {
                composer.B()
            }
            val setMeasurePolicy = K0.g_2.a_2.f
            a0.t1_2.a(composer, columnMeasurePolicy, setMeasurePolicy)
            val setCompositionLocalMap = K0.g_2.a_2.e_4
            a0.t1_2.a(composer, currentCompositionLocalMap, setCompositionLocalMap)
            val setCompositeKeyHash = K0.g_2.a_2.g
            // The key hash is written when composer.m() is true or when composer.f() differs from
            // the startRestartGroup value read for this node.
            if (composer.m() || composer.f() != startRestartGroup) {
                NodeUpdates.updateCompositeKeyHash(startRestartGroup, composer, startRestartGroup, setCompositeKeyHash)
            }
            val setModifier = K0.g_2.a_2.d_4
            a0.t1_2.a(composer, applyModifier, setModifier)
            // The heading sits directly in the outer column, ahead of the description column.
            val heading = ComposeStrings.stringOf(ResourceRefs.summaryTitle, composer)
            val headingStyle = (composer.h(WidgetTheme.localTypography) as CustomTypography).headline
            W.p5_2.b(
                heading, null, (composer.h(WidgetTheme.localColors) as ColorPalette).textPrimary(),
                0L, 0L, null, 0L, 0, false, 0, 0, headingStyle, composer, 0, 0, 65530
            )
            // This is kept in a variable because the optional number column reuses it, as it
            // reuses alignment.
            val verticalArrangement2 = E.c_2.c
            val columnMeasurePolicy2 = E.j_2.a(verticalArrangement2, alignment, composer, 0)
            val startRestartGroup2 = composer.F()
            val currentCompositionLocalMap2 = composer.z()
            val applyModifier2 = androidx.compose.ui.c_2.c(composer, companionModifier)
            if (composer.t() == null) {
                CrashReporter.throwInvalidApplier()
            }
            composer.r()
            if (composer.m()) {
                composer.N(constructor)
            } else {
                composer.B()
            }
            a0.t1_2.a(composer, columnMeasurePolicy2, setMeasurePolicy)
            a0.t1_2.a(composer, currentCompositionLocalMap2, setCompositionLocalMap)
            if (composer.m() || composer.f() != startRestartGroup2) {
                NodeUpdates.updateCompositeKeyHash(startRestartGroup2, composer, startRestartGroup2, setCompositeKeyHash)
            }
            a0.t1_2.a(composer, applyModifier2, setModifier)
            val description = ComposeStrings.stringOf(ResourceRefs.summaryDescription, composer)
            val descriptionStyle = (composer.h(WidgetTheme.localTypography) as CustomTypography).body
            W.p5_2.b(
                description, null, (composer.h(WidgetTheme.localColors) as ColorPalette).textSecondary(),
                0L, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, composer, 0, 0, 65530
            )
            val rowAlignment = m0.d_2.a_2.k
            // The icon and title row is spaced by Dimens.rowSpacing, whereas the info card's row
            // uses Dimens.sectionSpacing.
            val rowMeasurePolicy = E.n0_2.a(E.c_2.g(Dimens.rowSpacing), rowAlignment, composer, 54)
            val startRestartGroup3 = composer.F()
            val currentCompositionLocalMap3 = composer.z()
            val applyModifier3 = androidx.compose.ui.c_2.c(composer, companionModifier)
            if (composer.t() == null) {
                CrashReporter.throwInvalidApplier()
            }
            composer.r()
            if (composer.m()) {
                composer.N(constructor)
            } else {
                composer.B()
            }
            a0.t1_2.a(composer, rowMeasurePolicy, setMeasurePolicy)
            a0.t1_2.a(composer, currentCompositionLocalMap3, setCompositionLocalMap)
            if (composer.m() || composer.f() != startRestartGroup3) {
                NodeUpdates.updateCompositeKeyHash(startRestartGroup3, composer, startRestartGroup3, setCompositeKeyHash)
            }
            a0.t1_2.a(composer, applyModifier3, setModifier)
            // The icon call has the same shape as the info card's, with a different drawable and
            // the same Dimens.iconSize.
            W.s2_2.a(
                Q0.b_2.a(2131230978, 0, composer),
                null,
                androidx.compose.foundation.layout.f_2.d(companionModifier, Dimens.iconSize),
                t0.r_2.g,
                composer,
                3512,
                0
            )
            // Typography.emphasized also styles the primary number further down, so the title and
            // the number match.
            val summaryTitleStyle = Typography.emphasized(composer.h(WidgetTheme.localTypography) as CustomTypography)
            val titleColor = (composer.h(WidgetTheme.localColors) as ColorPalette).textPrimary()
            W.p5_2.b(this.title, null, titleColor, 0L, 0L, null, 0L, 0, false, 0, 0, summaryTitleStyle, composer, 0, 0, 65530)
            // These two composer.J() calls pair with the row and then with the description column,
            // which leaves the separator and number block in the outer column.
            composer.J()
            composer.J()
            // The group keyed -983113053 is emitted whether or not a primary number exists; only
            // its contents depend on the check.
            composer.L(-983113053)
            // A null primaryNumber drops both the separator and the number column, so the card
            // ends after the icon row.
            if (state.details.primaryNumber != null) {
                Separator(0.0f, 0, 7, 0L, composer, null)
                val columnMeasurePolicy4 = E.j_2.a(verticalArrangement2, alignment, composer, 0)
                val startRestartGroup4 = composer.F()
                val currentCompositionLocalMap4 = composer.z()
                val applyModifier4 = androidx.compose.ui.c_2.c(composer, companionModifier)
                if (composer.t() == null) {
                    CrashReporter.throwInvalidApplier()
                }
                composer.r()
                if (composer.m()) {
                    composer.N(constructor)
                } else {
                    composer.B()
                }
                a0.t1_2.a(composer, columnMeasurePolicy4, setMeasurePolicy)
                a0.t1_2.a(composer, currentCompositionLocalMap4, setCompositionLocalMap)
                if (composer.m() || composer.f() != startRestartGroup4) {
                    NodeUpdates.updateCompositeKeyHash(startRestartGroup4, composer, startRestartGroup4, setCompositeKeyHash)
                }
                a0.t1_2.a(composer, applyModifier4, setModifier)
                val numberLabel = ComposeStrings.stringOf(ResourceRefs.primaryNumberTitle, composer)
                val numberLabelStyle = (composer.h(WidgetTheme.localTypography) as CustomTypography).body
                val numberLabelColor = (composer.h(WidgetTheme.localColors) as ColorPalette).textSecondary()
                W.p5_2.b(numberLabel, null, numberLabelColor, 0L, 0L, null, 0L, 0, false, 0, 0, numberLabelStyle, composer, 0, 0, 65530)
                // The property is read again here rather than reused from the check, and the elvis
                // gives the text a non-null value for this second read.
                val primaryNumber = state.details.primaryNumber
                val numberText = primaryNumber ?: ""
                val numberStyle = Typography.emphasized(composer.h(WidgetTheme.localTypography) as CustomTypography)
                W.p5_2.b(
                    numberText, null, (composer.h(WidgetTheme.localColors) as ColorPalette).textPrimary(),
                    0L, 0L, null, 0L, 0, false, 0, 0, numberStyle, composer, 0, 0, 65530
                )
                // This composer.J() pairs with the number column setup, and the final composer.J()
                // pairs with the outer column.
                composer.J()
            }
            composer.D()
            composer.J()
        }
    }
}
