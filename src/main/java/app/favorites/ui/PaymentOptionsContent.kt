/*
 * Renders the favorites card body. An outer column holds a title and description column, then a
 * list column with one loading button per entry in state.details.favorites and separators between
 * them, then a secondary-styled action button when state.details.noNumbers is true. Each button is
 * wired to a FavoriteNumberAction over viewModel and that number, and FavoriteNumberTitle supplies
 * its title content. The inner blocks reuse the constructor and setter values taken for the outer
 * column. The composer.L and composer.D calls around the loop and the optional button are nested
 * and matched one to one.
 */
package app.favorites.ui

import app.integration.CrashReporter
import app.resources.ResourceRefs
import app.textfield.ActionButton
import app.textfield.Separator
import app.theme2.ColorPalette
import app.theme2.CustomTypography
import app.theme2.Dimens
import app.theme2.WidgetTheme
import app.ui.components.loadingButton
import composenodes.NodeUpdates
import payment.PaymentState
import payment.PaymentViewModel
import lambdas.ComposeStrings

/** Card body listing the favorite numbers, with an extra action button when the details ask for it. */
class PaymentOptionsContent(
    @JvmField val state: PaymentState,
    @JvmField val viewModel: PaymentViewModel,
) : Function3<E.m_2, a0.i_2, Int, Unit> {
    override fun invoke(customCard: E.m_2, composer: a0.i_2, changed: Int) {
        // This is the same early-exit test as the other card bodies, inverted: content is emitted
        // unless (changed and 81) equals 16 and composer.s() is true, in which case only
        // composer.v() runs.
        if (changed and 81 != 16 || !composer.s()) {
            val companionModifier = androidx.compose.ui.d_2.a_2.l
            val fillMaxWidth = androidx.compose.foundation.layout.f_2.a
            val spacing = Dimens.cardSpacing
            // This is the same modifier chain as the other card bodies, and Dimens.cardSpacing
            // also spaces the outer column below.
            val modifier = androidx.compose.foundation.layout.e_2.h(
                androidx.compose.foundation.layout.e_2.h(fillMaxWidth, 0.0f, spacing, 1),
                Dimens.cardPadding,
                0.0f,
                2
            )
            val verticalArrangement = E.c_2.g(spacing)
            // alignment is shared by all three column policies in this method.
            val alignment = m0.d_2.a_2.m
            val columnMeasurePolicy = E.j_2.a(verticalArrangement, alignment, composer, 6)
            val startRestartGroup = composer.F()
            val currentCompositionLocalMap = composer.z()
            val applyModifier = androidx.compose.ui.c_2.c(composer, modifier)
            val constructor = K0.g_2.a_2.b_5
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
            if (composer.m() || composer.f() != startRestartGroup) {
                NodeUpdates.updateCompositeKeyHash(startRestartGroup, composer, startRestartGroup, setCompositeKeyHash)
            }
            val setModifier = K0.g_2.a_2.d_4
            a0.t1_2.a(composer, applyModifier, setModifier)

            // The inner column for the title and description is spaced by Dimens.sectionSpacing
            // and built with the same setters and constructor as the outer one.
            val columnMeasurePolicy2 = E.j_2.a(E.c_2.g(Dimens.sectionSpacing), alignment, composer, 6)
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
            val title = ComposeStrings.stringOf(ResourceRefs.favoritesTitle, composer)
            val titleStyle = (composer.h(WidgetTheme.localTypography) as CustomTypography).headline
            W.p5_2.b(
                title, null, (composer.h(WidgetTheme.localColors) as ColorPalette).textPrimary(),
                0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65530
            )
            val description = ComposeStrings.stringOf(ResourceRefs.favoritesDescription, composer)
            val descriptionStyle = (composer.h(WidgetTheme.localTypography) as CustomTypography).body
            W.p5_2.b(
                description, null, (composer.h(WidgetTheme.localColors) as ColorPalette).textSecondary(),
                0L, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, composer, 0, 0, 65530
            )
            // This composer.J() pairs with the title column setup, so the list column below sits
            // beside it in the outer column.
            composer.J()

            // The list column passes E.c_2.c and 0 where the spaced columns pass E.c_2.g and 6.
            val columnMeasurePolicy3 = E.j_2.a(E.c_2.c, alignment, composer, 0)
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
            a0.t1_2.a(composer, columnMeasurePolicy3, setMeasurePolicy)
            a0.t1_2.a(composer, currentCompositionLocalMap3, setCompositionLocalMap)
            if (composer.m() || composer.f() != startRestartGroup3) {
                NodeUpdates.updateCompositeKeyHash(startRestartGroup3, composer, startRestartGroup3, setCompositeKeyHash)
            }
            a0.t1_2.a(composer, applyModifier3, setModifier)
            composer.L(505627757)

            // Positions are 1-based: with three favorites the labels are formatted with 1, 2 and 3
            // through the favoriteNumberFormat string, using String.format's default locale. An
            // empty list emits no buttons or separators but still creates the list column.
            state.details.favorites.forEachIndexed { favoriteIndex, favoriteNumber ->
                val favoritePosition = favoriteIndex + 1
                val buttonLabel = String.format(
                    ComposeStrings.stringOf(ResourceRefs.favoriteNumberFormat, composer),
                    favoritePosition
                )

                // The label style is read inside its own L/D group keyed by -467632167, while the
                // text color below is read outside it.
                composer.L(-467632167)
                val buttonTextStyle = (composer.h(WidgetTheme.localTypography) as CustomTypography).label
                composer.D()

                val buttonTextColor = (composer.h(WidgetTheme.localColors) as ColorPalette).textSecondary()
                // Each button gets a FavoriteNumberAction for this entry's number, so duplicate
                // numbers yield separate buttons acting on the same value.
                loadingButton(
                    buttonLabel,
                    null,
                    FavoriteNumberAction(viewModel, favoriteNumber),
                    i0.c_2.c(1831679650, FavoriteNumberTitle(favoriteNumber), composer),
                    null,
                    buttonTextColor,
                    false,
                    false,
                    buttonTextStyle,
                    composer,
                    1575936,
                    146
                )

                // The test compares the 1-based position with the list size. With favorites of
                // size 3, positions 1 and 2 get a separator and position 3 does not; a single
                // favorite gets none.
                composer.L(505654802)
                // No separator after the last entry
                if (favoritePosition != state.details.favorites.size) {
                    Separator(0.0f, 0, 7, 0L, composer, null)
                }
                composer.D()
            }

            // This ends the group keyed 505627757 that was opened before the loop, and the
            // composer.J() after it pairs with the list column setup.
            composer.D()
            composer.J()
            composer.L(2146967345)
            // The button appears only when noNumbers is true, while the group keyed 2146967345
            // around it is emitted either way.
            if (state.details.noNumbers) {
                val buttonModifier = androidx.compose.foundation.layout.f_2.a
                val buttonText = ComposeStrings.stringOf(ResourceRefs.favoritesAction, composer)
                val onClick = NavigationActionReference(0, viewModel)
                composer.L(2047532954)
                val defaultColors = W.J_2.a(composer)
                // These are secondary palette colors, unlike the primary colors of the info card's
                // button; onSecondaryButton fills both the second and the fourth slot.
                val buttonColors = defaultColors.a(
                    (composer.h(WidgetTheme.localColors) as ColorPalette).secondaryButton(),
                    (composer.h(WidgetTheme.localColors) as ColorPalette).onSecondaryButton(),
                    (composer.h(WidgetTheme.localColors) as ColorPalette).secondaryButtonDisabled(),
                    (composer.h(WidgetTheme.localColors) as ColorPalette).onSecondaryButton()
                )
                composer.D()
                ActionButton(
                    onClick,
                    buttonText,
                    buttonModifier,
                    buttonColors,
                    false,
                    false,
                    Child.optionsActionIcon,
                    composer,
                    1573248,
                    48
                )
            }
            composer.D()
            // This composer.J() pairs with the outermost column setup.
            composer.J()
        } else {
            composer.v()
        }
    }
}
