/*
 * Renders a usage summary card with Jetpack Compose. UsageCardContent implements a three-argument
 * function type, and its invoke builds one outer column from the constructor values, top to
 * bottom: a header row with the resolved title and an optional trailing block (trend icon plus
 * subtitle), a full-width separator, one UsageSections.showDetails row per usage item with
 * separators between them, and last a status line chosen by the ordinal of status. Every node is
 * set up with the same sequence of composer calls. Every composer.L is balanced by a composer.D,
 * even in branches that draw nothing. Remembered values are read with composer.f() and built only
 * when that returns the `empty` value.
 */
package usagecard

import dashboardui.RefreshClick
import dashboardui.UsageTypeClick
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier
import app.kaktus.mobil.R
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.dashboard.UsageItem
import usage.BundleWarningState
import contactpermission.ViewProviderThunk
import app.textfield.SeparatorKt
import components.WhenBranches
import formattedtext.FormattedTextKt
import app.widgetconfig.ReceiverLambda
import nodes.CompositeKeys
import garmelio.PackageRefreshType
import spacing.Spacers
import lambdas.ComposeStrings
import text.TitleText
import app.theme2.Dimens
import app.theme2.Typography
import theme.WidgetColors
import app.theme2.WidgetTheme
import theme.WidgetTypography

/**
 * All inputs are constructor vals and none is reassigned, so the output depends only on them and
 * on what composer supplies. trend and subtitle may be null. If usageItems is empty, only the
 * header, its separator and the status part are emitted.
 */
class UsageCardContent(
    val usageItems: Of.b_2<UsageItem>,
    val status: BundleWarningState,
    val onMoreClick: RefreshClick,
    val title: TitleText,
    val subtitle: PartiallyFormatedText?,
    val trend: PackageRefreshType?,
    val onItemClick: UsageTypeClick
) : (E.m_2, a0.i_2, Int) -> Unit {
    override fun invoke(cardScope: E.m_2, composer: a0.i_2, changed: Int) {
        // The body runs unless the masked changed value equals 16 and composer.s() returns true.
        // In that case only composer.v() is called and nothing is emitted here.
        if ((changed and 81 != 16) || !composer.s()) {
            val modifier = Modifier

            // Outer column holding the header, the usage rows and the status line
            val columnPolicy = E.j_2.a(E.c_2.c, m0.d_2.a_2.m, composer, 0)
            // The steps from here to the modifier write recur for the header, trailing and status
            // rows: read the key hash and locals, build the node modifier, create the node with
            // composer.N when composer.m() is true or call composer.B otherwise, then write
            // policy, locals, key hash and modifier.
            val columnKeyHash = composer.F()
            val columnLocals = composer.z()
            val columnModifier = androidx.compose.ui.c_2.c(composer, modifier)
            val nodeFactory = K0.g_2.a_2.b_5
            if (composer.t() == null) {
                E3.g_2.g()
            }
            composer.r()
            if (composer.m()) {
                composer.N(nodeFactory)
            } else {
                composer.B()
            }
            val setMeasurePolicy = K0.g_2.a_2.f
            a0.t1_2.a(composer, columnPolicy, setMeasurePolicy)
            val setLocals = K0.g_2.a_2.e_4
            a0.t1_2.a(composer, columnLocals, setLocals)
            val setKeyHash = K0.g_2.a_2.g
            // The key hash is written only when composer.m() is true or composer.f() yields a
            // value other than columnKeyHash, so a matching stored value skips the write.
            if (composer.m() || composer.f() != columnKeyHash) {
                CompositeKeys.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = K0.g_2.a_2.d_4
            a0.t1_2.a(composer, columnModifier, setModifier)

            composer.L(-1988326707)
            var rememberedState = composer.f()
            val empty = a0.i_2.a_2.a
            // Ha.W_2.n(0) is called only when nothing is stored yet, and the result goes to
            // composer.E. On other passes the object returned by composer.f() is used as is and
            // cast to a0.m0_2.
            if (rememberedState === empty) {
                rememberedState = Ha.W_2.n(0)
                composer.E(rememberedState)
            }
            val expandedState = rememberedState as a0.m0_2
            composer.D()

            val horizontalPadding = Dimens.horizontalPadding
            val verticalPadding = Dimens.verticalPadding
            // The same horizontalPadding and verticalPadding are applied on opposite sides, and
            // fillWidth is chained after the padding.
            val paddedModifier = androidx.compose.foundation.layout.e_2.i(
                modifier, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding
            )
            val fillWidth: FillElement = androidx.compose.foundation.layout.f_2.a
            val fullWidthModifier = paddedModifier.then(fillWidth)
            composer.L(-1988319395)
            var rememberedListener = composer.f()
            // The listener is built once, in the same way as the state above, and captures
            // expandedState. This ties the header modifier made below to that one state object.
            if (rememberedListener === empty) {
                rememberedListener = ReceiverLambda(10, expandedState)
                composer.E(rememberedListener)
            }
            @Suppress("UNCHECKED_CAST")
            val sizeListener = rememberedListener as (Any?) -> Unit
            composer.D()
            val headerModifier = androidx.compose.ui.layout.c_2.a(fullWidthModifier, sizeListener)

            // Header row: title and the trailing subtitle block
            val rowAlignment = m0.d_2.a_2.k
            // The header row's vertical alignment, rowAlignment, is reused for the trailing block.
            val headerPolicy = E.n0_2.a(E.c_2.a, rowAlignment, composer, 48)
            val headerKeyHash = composer.F()
            val headerLocals = composer.z()
            val headerNodeModifier = androidx.compose.ui.c_2.c(composer, headerModifier)
            if (composer.t() == null) {
                E3.g_2.g()
            }
            composer.r()
            if (composer.m()) {
                composer.N(nodeFactory)
            } else {
                composer.B()
            }
            a0.t1_2.a(composer, headerPolicy, setMeasurePolicy)
            a0.t1_2.a(composer, headerLocals, setLocals)
            if (composer.m() || composer.f() != headerKeyHash) {
                CompositeKeys.update(headerKeyHash, composer, headerKeyHash, setKeyHash)
            }
            a0.t1_2.a(composer, headerNodeModifier, setModifier)
            // The title is resolved to a String, and its style comes from the WidgetTypography
            // held under LocalWidgetTypography.
            val titleText = ComposeStrings.resolve(title, composer)
            val typographyLocal = WidgetTheme.LocalWidgetTypography
            val titleStyle = Typography.titleStyle(composer.h(typographyLocal) as WidgetTypography)
            if (!(1.0f > 0.0)) {
                F.a_2.a("invalid weight; must be greater than zero")
            }
            // The title gets a LayoutWeightElement with weight 1 and fill true. In a Compose row,
            // weighted children are measured after unweighted ones, so the title takes the width
            // left after the trailing block.
            W.p5_2.b(
                titleText, LayoutWeightElement(Ae.l_2.q(1.0f, Float.MAX_VALUE), true), 0L, 0L, 0L, null, 0L, 2, false, 2,
                0, titleStyle, composer, 0, 3120, 55292
            )

            val trailingArrangement = E.c_2.b
            val sectionSpacing = Dimens.sectionSpacing
            // The trailing block is offset from the title by sectionSpacing and lays out its
            // children with E.c_2.b.
            val trailingModifier = androidx.compose.foundation.layout.e_2.j(modifier, sectionSpacing, 0.0f, 0.0f, 0.0f, 14)
            val trailingPolicy = E.n0_2.a(trailingArrangement, rowAlignment, composer, 54)
            val trailingKeyHash = composer.F()
            val trailingLocals = composer.z()
            val trailingNodeModifier = androidx.compose.ui.c_2.c(composer, trailingModifier)
            if (composer.t() == null) {
                E3.g_2.g()
            }
            composer.r()
            if (composer.m()) {
                composer.N(nodeFactory)
            } else {
                composer.B()
            }
            a0.t1_2.a(composer, trailingPolicy, setMeasurePolicy)
            a0.t1_2.a(composer, trailingLocals, setLocals)
            if (composer.m() || composer.f() != trailingKeyHash) {
                CompositeKeys.update(trailingKeyHash, composer, trailingKeyHash, setKeyHash)
            }
            a0.t1_2.a(composer, trailingNodeModifier, setModifier)
            composer.L(1380026607)
            // The local copy lets the null check smart-cast the property.
            val subtitle = this.subtitle
            if (subtitle != null) {
                val refreshEntry = trend
                // The icon and the subtitle text are drawn only when both subtitle and trend are
                // non-null. A subtitle with a null trend leaves the trailing block empty.
                if (refreshEntry != null) {
                    // Ordinal 1 draws ic_refresh_nodata and ordinal 2 draws ic_refresh_updated.
                    // Any other ordinal, 0 included, draws no icon but still opens and ends its
                    // own L/D group with a distinct key. For example, a trend with ordinal 2 shows
                    // the updated icon before the text.
                    when (refreshEntry.ordinal) {
                        1 -> {
                            composer.L(-168737657)
                            W.s2_2.a(
                                Q0.b_2.a(R.drawable.ic_refresh_nodata, 0, composer), null,
                                androidx.compose.foundation.layout.f_2.k(modifier, horizontalPadding),
                                t0.r_2.g, composer, 3512, 0
                            )
                            composer.D()
                        }
                        2 -> {
                            composer.L(-168281399)
                            W.s2_2.a(
                                Q0.b_2.a(R.drawable.ic_refresh_updated, 0, composer), null,
                                androidx.compose.foundation.layout.f_2.k(modifier, horizontalPadding),
                                t0.r_2.g, composer, 3512, 0
                            )
                            composer.D()
                        }
                        else -> {
                            composer.L(-167863085)
                            composer.D()
                        }
                    }
                    // The subtitle becomes an AnnotatedString built from the body style's `a`
                    // field, the theme's emphasisColor and the Context read from composer.h. The
                    // text element itself then uses the caption style and textColor.
                    val bodyStyle = Typography.bodyStyle(composer.h(typographyLocal) as WidgetTypography)
                    val colorsLocal = WidgetTheme.LocalWidgetColors
                    val emphasisColor = (composer.h(colorsLocal) as WidgetColors).emphasisColor()
                    val subtitleText = FormattedTextKt.toAnnotatedString(
                        subtitle, V0.C_2.a(bodyStyle.a, emphasisColor, 65534),
                        composer.h(androidx.compose.ui.platform.d_2.b_5) as Context, null
                    )
                    val captionStyle = (composer.h(typographyLocal) as WidgetTypography).caption
                    val textColor = (composer.h(colorsLocal) as WidgetColors).textColor()
                    // The subtitle text is offset by sectionSpacing in the same way as the
                    // trailing block.
                    W.p5_2.c(
                        subtitleText, androidx.compose.foundation.layout.e_2.j(modifier, sectionSpacing, 0.0f, 0.0f, 0.0f, 14),
                        textColor, 0L, 0L, null, 0L, 2, false, 1, 0, null, null, captionStyle, composer, 48, 3120, 120824
                    )
                }
            }
            // This D matches the L opened before the subtitle check and runs whether or not
            // subtitle is null.
            composer.D()
            // The two J calls match, in reverse nesting order, the trailing block and then the
            // header row. The outer column's J comes last in the body.
            composer.J()
            composer.J()
            // The separator under the header uses fillWidth with horizontalPadding.
            SeparatorKt.Separator(
                0.0f, 6, 6, 0L, composer,
                androidx.compose.foundation.layout.e_2.h(fillWidth, horizontalPadding, 0.0f, 2)
            )

            composer.L(-1988228596)
            // A separator goes before every item except the first. For example, 3 items give
            // separators before items 1 and 2, so 2 in the list plus the one under the header.
            usageItems.forEachIndexed { index, item ->
                composer.L(-1988227781)
                if (index > 0 && index < usageItems.size) {
                    SeparatorKt.Separator(
                        0.0f, 6, 6, 0L, composer,
                        androidx.compose.foundation.layout.e_2.h(
                            androidx.compose.foundation.layout.f_2.a, Dimens.horizontalPadding, 0.0f, 2
                        )
                    )
                }
                composer.D()
                // Each row is clickable with a UsageItemClickAction holding onItemClick and that
                // row's own item. It is padded horizontally, then given verticalPadding and
                // bottomPadding.
                val itemModifier = androidx.compose.foundation.layout.e_2.j(
                    androidx.compose.foundation.layout.e_2.h(
                        androidx.compose.foundation.b_2.c(modifier, false, null, UsageItemClickAction(onItemClick, item), 7),
                        Dimens.horizontalPadding, 0.0f, 2
                    ),
                    0.0f, Dimens.verticalPadding, 0.0f, Dimens.bottomPadding, 5
                )
                // Stability bits of PartiallyFormatedText go into the changed flags of the row
                val stable = PartiallyFormatedText.stableFlags
                // The row receives the item's fields one by one plus the combined changed flags.
                UsageSections.showDetails(
                    item.title, item.timestamp, item.usageText, item.sectionType, item.withSections, item.images,
                    item.supportedIconTokens, itemModifier, item.expirationDate, composer,
                    (stable shl 9) or 0x40000048 or (stable shl 12)
                )
            }
            composer.D()

            composer.L(-1988192275)
            val status = this.status
            // The separator above the status line is drawn for every status except NONE. The
            // branch below still runs either way.
            if (status != BundleWarningState.NONE) {
                SeparatorKt.Separator(
                    0.0f, 6, 6, 0L, composer,
                    androidx.compose.foundation.layout.e_2.h(
                        androidx.compose.foundation.layout.f_2.a, Dimens.horizontalPadding, 0.0f, 2
                    )
                )
            }
            composer.D()
            val statusOrdinal = status.ordinal
            val statusAlignment = m0.d_2.a_2.j
            // label may be null. Both drawing branches fall back to an empty string.
            val statusLabel = status.label
            // Ordinals 0 and 1 draw a status row. Ordinal 2 draws nothing but keeps its L/D pair.
            // Any other ordinal throws the result of WhenBranches.unmatched.
            when (statusOrdinal) {
                // Ordinal 0 draws a full-width, padded row that is clickable. It has the info
                // icon, a sectionSpacing spacer and the label in actionColor with the warning
                // style.
                0 -> {
                    composer.L(-1504043961)
                    val statusFill: FillElement = androidx.compose.foundation.layout.f_2.a
                    val statusPadding = Dimens.horizontalPadding
                    val statusModifier = androidx.compose.foundation.layout.e_2.j(
                        androidx.compose.foundation.layout.e_2.h(statusFill, statusPadding, 0.0f, 2),
                        0.0f, Dimens.verticalPadding, 0.0f, statusPadding, 5
                    )
                    composer.L(-1988172247)
                    val moreClick = onMoreClick
                    val clickChanged = composer.K(moreClick)
                    var rememberedClick = composer.f()
                    // The click lambda is rebuilt when composer.K(moreClick) returns true or when
                    // nothing is stored yet. Otherwise the stored lambda is reused.
                    if (clickChanged || rememberedClick === empty) {
                        rememberedClick = ViewProviderThunk(2, moreClick)
                        composer.E(rememberedClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clickAction = rememberedClick as () -> Unit
                    composer.D()
                    // The click handling sits on top of the padded, full-width status modifier, so
                    // the whole row responds.
                    val clickableModifier = androidx.compose.foundation.b_2.c(statusModifier, false, null, clickAction, 7)
                    val statusPolicy = E.n0_2.a(E.c_2.e, statusAlignment, composer, 6)
                    val statusKeyHash = composer.F()
                    val statusLocals = composer.z()
                    val statusNodeModifier = androidx.compose.ui.c_2.c(composer, clickableModifier)
                    val statusFactory = K0.g_2.a_2.b_5
                    if (composer.t() == null) {
                        E3.g_2.g()
                    }
                    composer.r()
                    if (composer.m()) {
                        composer.N(statusFactory)
                    } else {
                        composer.B()
                    }
                    a0.t1_2.a(composer, statusPolicy, K0.g_2.a_2.f)
                    a0.t1_2.a(composer, statusLocals, K0.g_2.a_2.e_4)
                    val statusSetKeyHash = K0.g_2.a_2.g
                    if (composer.m() || composer.f() != statusKeyHash) {
                        CompositeKeys.update(statusKeyHash, composer, statusKeyHash, statusSetKeyHash)
                    }
                    a0.t1_2.a(composer, statusNodeModifier, K0.g_2.a_2.d_4)
                    W.s2_2.a(
                        Q0.b_2.a(R.drawable.ic_info_circle, 0, composer), null,
                        androidx.compose.foundation.layout.f_2.k(modifier, statusPadding), t0.r_2.g, composer, 3512, 0
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.f_2.o(modifier, Dimens.sectionSpacing))
                    val resolvedLabel: String?
                    if (statusLabel == null) {
                        resolvedLabel = null
                    } else {
                        resolvedLabel = ComposeStrings.resolve(statusLabel, composer)
                    }
                    // A null label still emits a text element, just with an empty string.
                    val labelText = resolvedLabel ?: ""
                    val warningStyle = Typography.warningStyle(composer.h(WidgetTheme.LocalWidgetTypography) as WidgetTypography)
                    W.p5_2.b(
                        labelText, null, (composer.h(WidgetTheme.LocalWidgetColors) as WidgetColors).actionColor(),
                        0L, 0L, null, 0L, 0, false, 0, 0, warningStyle, composer, 0, 0, 65530
                    )
                    // J matches this row's composer.r(), and D matches the branch's L.
                    composer.J()
                    composer.D()
                }
                // Ordinal 1 has the same layout as ordinal 0 but without click handling. Its icon
                // is referenced by numeric resource id, and the label uses textColor with the
                // label style.
                1 -> {
                    composer.L(-1502860877)
                    val statusFill: FillElement = androidx.compose.foundation.layout.f_2.a
                    val statusPadding = Dimens.horizontalPadding
                    val statusModifier = androidx.compose.foundation.layout.e_2.j(
                        androidx.compose.foundation.layout.e_2.h(statusFill, statusPadding, 0.0f, 2),
                        0.0f, Dimens.verticalPadding, 0.0f, statusPadding, 5
                    )
                    val statusPolicy = E.n0_2.a(E.c_2.e, statusAlignment, composer, 6)
                    val statusKeyHash = composer.F()
                    val statusLocals = composer.z()
                    val statusNodeModifier = androidx.compose.ui.c_2.c(composer, statusModifier)
                    val statusFactory = K0.g_2.a_2.b_5
                    if (composer.t() == null) {
                        E3.g_2.g()
                    }
                    composer.r()
                    if (composer.m()) {
                        composer.N(statusFactory)
                    } else {
                        composer.B()
                    }
                    a0.t1_2.a(composer, statusPolicy, K0.g_2.a_2.f)
                    a0.t1_2.a(composer, statusLocals, K0.g_2.a_2.e_4)
                    val statusSetKeyHash = K0.g_2.a_2.g
                    if (composer.m() || composer.f() != statusKeyHash) {
                        CompositeKeys.update(statusKeyHash, composer, statusKeyHash, statusSetKeyHash)
                    }
                    a0.t1_2.a(composer, statusNodeModifier, K0.g_2.a_2.d_4)
                    W.s2_2.a(
                        Q0.b_2.a(2131230978, 0, composer), null,
                        androidx.compose.foundation.layout.f_2.k(modifier, statusPadding), t0.r_2.g, composer, 3512, 0
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.f_2.o(modifier, Dimens.sectionSpacing))
                    val resolvedLabel: String?
                    if (statusLabel == null) {
                        resolvedLabel = null
                    } else {
                        resolvedLabel = ComposeStrings.resolve(statusLabel, composer)
                    }
                    val labelText = resolvedLabel ?: ""
                    val labelStyle = (composer.h(WidgetTheme.LocalWidgetTypography) as WidgetTypography).label
                    W.p5_2.b(
                        labelText, null, (composer.h(WidgetTheme.LocalWidgetColors) as WidgetColors).textColor(),
                        0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 65530
                    )
                    composer.J()
                    composer.D()
                }
                // Ordinal 2 emits nothing besides its L/D pair.
                2 -> {
                    composer.L(-1988107853)
                    composer.D()
                }
                else -> throw WhenBranches.unmatched(-1988181557, composer)
            }
            // This J matches the outer column's composer.r().
            composer.J()
        } else {
            // Reached only when the check at the top of invoke fails.
            composer.v()
        }
    }
}
