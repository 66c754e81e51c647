/*
 * Renders the body of a payment info card: an outer column holding a row of a drawable icon and
 * the label, then state.infoText run through PartialTextFormatter, then a full-width action button
 * whose click goes to a PaymentNavigationRef built over viewModel. Each layout node is set up by
 * the same run of composer calls that the other card bodies in this package use. Each setup is
 * matched by a later composer.J(), in nesting order.
 */
package app.favorites.ui

import android.content.Context
import app.integration.CrashReporter
import app.resources.ResourceRefs
import app.textfield.ActionButton
import app.theme2.ColorPalette
import app.theme2.CustomTypography
import app.theme2.Dimens
import app.theme2.Typography
import app.theme2.WidgetTheme
import composenodes.NodeUpdates
import app.navigation.compose.PaymentNavigationRef
import payment.PaymentState
import payment.PaymentViewModel
import lambdas.ComposeStrings
import textformat.PartialTextFormatter

/** Card body with an icon header, the formatted info text and an action button. */
class PaymentInfoContent(
    @JvmField val state: PaymentState,
    @JvmField val viewModel: PaymentViewModel,
    @JvmField val label: String,
) : Function3<E.m_2, a0.i_2, Int, Unit> {
    override fun invoke(customCard: E.m_2, composer: a0.i_2, changed: Int) {
        // 81 is binary 1010001, so the masked value is 16 for changed values such as 16 or 18 but
        // not for 17 or 80. Only then can a true composer.s() end the call after composer.v().
        if (changed and 81 == 16 && composer.s()) {
            composer.v()
            return
        }
        val companionModifier = androidx.compose.ui.d_2.a_2.l
        val fillMaxWidth = androidx.compose.foundation.layout.f_2.a
        val spacing = Dimens.cardSpacing
        val modifier = androidx.compose.foundation.layout.e_2.h(
            androidx.compose.foundation.layout.e_2.h(fillMaxWidth, 0.0f, spacing, 1),
            Dimens.cardPadding,
            0.0f,
            2
        )
        // The outer column is spaced by Dimens.cardSpacing, the same value fed into the modifier
        // chain above, so changing it moves both.
        val columnMeasurePolicy = E.j_2.a(E.c_2.g(spacing), m0.d_2.a_2.m, composer, 6)
        val startRestartGroup = composer.F()
        val currentCompositionLocalMap = composer.z()
        val applyModifier = androidx.compose.ui.c_2.c(composer, modifier)
        val constructor = K0.g_2.a_2.b_5
        // Every node setup here halts through CrashReporter.throwInvalidApplier when composer.t()
        // is null, before composer.r() runs.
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
        // The key hash is written when composer.m() is true or when composer.f() no longer equals
        // the startRestartGroup value read before this node.
        if (composer.m() || composer.f() != startRestartGroup) {
            NodeUpdates.updateCompositeKeyHash(startRestartGroup, composer, startRestartGroup, setCompositeKeyHash)
        }
        val setModifier = K0.g_2.a_2.d_4
        a0.t1_2.a(composer, applyModifier, setModifier)

        val rowAlignment = m0.d_2.a_2.k
        // The row reuses the setter values and constructor taken for the column; only its measure
        // policy, local map and modifier are new.
        val rowMeasurePolicy = E.n0_2.a(E.c_2.g(Dimens.sectionSpacing), rowAlignment, composer, 54)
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
        a0.t1_2.a(composer, rowMeasurePolicy, setMeasurePolicy)
        a0.t1_2.a(composer, currentCompositionLocalMap2, setCompositionLocalMap)
        if (composer.m() || composer.f() != startRestartGroup2) {
            NodeUpdates.updateCompositeKeyHash(startRestartGroup2, composer, startRestartGroup2, setCompositeKeyHash)
        }
        a0.t1_2.a(composer, applyModifier2, setModifier)
        W.s2_2.a(
            Q0.b_2.a(2131230911, 0, composer),
            null,
            androidx.compose.foundation.layout.f_2.d(companionModifier, Dimens.iconSize),
            t0.r_2.g,
            composer,
            3512,
            0
        )
        val titleStyle = (composer.h(WidgetTheme.localTypography) as CustomTypography).headline
        val titleColor = (composer.h(WidgetTheme.localColors) as ColorPalette).textPrimary()
        W.p5_2.b(label, null, titleColor, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65530)
        // This composer.J() pairs with the row setup, so the icon and label are the row's content
        // and the body text below lands in the outer column.
        composer.J()
        val text = this.state.infoText
        val bodyStyle = Typography.formattedBody(composer.h(WidgetTheme.localTypography) as CustomTypography)
        val bodyColor = (composer.h(WidgetTheme.localColors) as ColorPalette).textPrimary()
        // mergedStyle is the formattedBody style with textPrimary merged in through V0.C_2.a, and
        // PartialTextFormatter builds the annotated text from it with the local Context.
        val mergedStyle = V0.C_2.a(bodyStyle.a, bodyColor, 65534)
        val context = composer.h(androidx.compose.ui.platform.d_2.b_5) as Context
        val annotated = PartialTextFormatter.format(text, mergedStyle, context, null)
        val bodyTextStyle = (composer.h(WidgetTheme.localTypography) as CustomTypography).body
        // The call itself passes textSecondary and the body style, which are separate from the
        // textPrimary carried in mergedStyle.
        W.p5_2.c(
            annotated, null, (composer.h(WidgetTheme.localColors) as ColorPalette).textSecondary(),
            0L, 0L, null, 0L, 0, false, 0, 0, null, null, bodyTextStyle, composer, 0, 0, 131066
        )

        val actionLabel = ComposeStrings.stringOf(ResourceRefs.infoAction, composer)
        val callback = PaymentNavigationRef(
            1,
            viewModel
        )
        composer.L(1040547610)
        // onPrimaryButton fills both the second and the fourth slot, while primaryButtonDisabled
        // takes the third.
        val actionButtonColors = W.J_2.a(composer)
            .a(
                (composer.h(WidgetTheme.localColors) as ColorPalette).primaryButton(),
                (composer.h(WidgetTheme.localColors) as ColorPalette).onPrimaryButton(),
                (composer.h(WidgetTheme.localColors) as ColorPalette).primaryButtonDisabled(),
                (composer.h(WidgetTheme.localColors) as ColorPalette).onPrimaryButton()
            )
        composer.D()
        // The button spans the full width via fillMaxWidth, shows Child.infoActionIcon and passes
        // both boolean flags as false.
        ActionButton(
            callback,
            actionLabel,
            fillMaxWidth,
            actionButtonColors,
            false,
            false,
            Child.infoActionIcon,
            composer,
            1573248,
            48
        )
        // This composer.J() pairs with the outer column setup at the start of the method.
        composer.J()
    }
}
