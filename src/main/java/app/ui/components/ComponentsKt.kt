package app.ui.components

import J3.CustomCard
import J3.Separator
import K3.ActionThunk
import S4.Dimens
import S4.TextStyles
import S4.ThemeLocals
import W.U3_2
import W.p5_2
import W.s2_2
import a0.i_2
import a0.t1_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier

/**
 * Row with a weighted text followed by optional content and a trailing icon,
 * or a progress indicator while loading; a separator is drawn below when enabled.
 */
fun loadingButton(
    text: String,
    modifier: Modifier?,
    onClick: (() -> Unit)?,
    content: i0.b_2?,
    icon: x0.b_2?,
    color: Long,
    enabled: Boolean,
    loading: Boolean,
    style: V0.M_2?,
    composer: i_2,
    changed: Int,
    defaultFlags: Int,
) {
    val restartComposer = composer.p(-1351110318)
    // Each parameter owns a three-bit slot in dirty. For slot 0 (mask 0xe), 4 means changed and 2
    // means unchanged. Comparing happens only when the caller left the slot at zero, meaning
    // unknown.
    var dirty = if ((changed and 0xe) == 0) {
        (if (restartComposer.K(text)) 4 else 2) or changed
    } else {
        changed
    }
    // Every bit set in defaultFlags marks an argument that was omitted. Its slot is forced to
    // "unchanged static" so it is never compared.
    val modifierDefault = defaultFlags and 2
    var currentModifier: Modifier? = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (restartComposer.K(modifier)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (restartComposer.l(onClick)) 256 else 128
    }
    val contentDefault = defaultFlags and 8
    var currentContent = content
    if (contentDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (restartComposer.l(content)) 2048 else 1024
    }
    val iconDefault = defaultFlags and 0x10
    if (iconDefault != 0) {
        dirty = dirty or 0x2000
    }
    if ((changed and 0x70000) == 0) {
        // color is compared only when it was supplied. A defaulted color is resolved from the
        // theme later, so its slot is cleared below.
        dirty = dirty or if ((defaultFlags and 0x20) == 0 && restartComposer.j(color)) 131072 else 65536
    }
    val enabledDefault = defaultFlags and 0x40
    if (enabledDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or if (restartComposer.c(enabled)) 1048576 else 524288
    }
    val loadingDefault = 0x80 and defaultFlags
    if (loadingDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0x1c00000) == 0) {
        dirty = dirty or if (restartComposer.c(loading)) 8388608 else 4194304
    }
    if ((changed and 0xe000000) == 0) {
        dirty = dirty or if ((defaultFlags and 0x100) == 0 && restartComposer.K(style)) 67108864 else 33554432
    }
    var currentColor = color
    var currentEnabled = enabled
    var currentLoading = loading
    val currentIcon: x0.b_2?
    val currentStyle: V0.M_2?
    if (iconDefault == 16 && (0xb6db6db and dirty) == 38347922 && restartComposer.s()) {
        restartComposer.v()
        currentIcon = icon
        currentStyle = style
    } else {
        restartComposer.u0()
        // The low bit of changed with c0() false means a forced restart with the defaults already
        // resolved. The passed values are reused, and only the slots of theme-derived defaults are
        // cleared.
        if ((changed and 1) != 0 && !restartComposer.c0()) {
            restartComposer.v()
            if (iconDefault != 0) {
                dirty = dirty and 0xe000.inv()
            }
            if ((0x20 and defaultFlags) != 0) {
                dirty = dirty and 0x70000.inv()
            }
            if ((defaultFlags and 0x100) != 0) {
                dirty = dirty and 0xe000000.inv()
            }
            currentIcon = icon
            currentStyle = style
        } else {
            // Defaults are applied here. This must happen before the restart lambda at the end
            // captures the current values.
            if (modifierDefault != 0) {
                currentModifier = Modifier
            }
            if (contentDefault != 0) {
                currentContent = null
            }
            if (iconDefault != 0) {
                currentIcon = Q0.b_2.a(2131230883, 0, restartComposer)
                dirty = dirty and 0xe000.inv()
            } else {
                currentIcon = icon
            }
            if ((0x20 and defaultFlags) != 0) {
                currentColor = restartComposer.h(ThemeLocals.colors).contentColor()
                dirty = dirty and 0x70000.inv()
            }
            if (enabledDefault != 0) {
                currentEnabled = true
            }
            if (loadingDefault != 0) {
                currentLoading = false
            }
            // The typography lookup is wrapped in its own group, so taking or skipping the default
            // keeps the slot table aligned.
            if ((defaultFlags and 0x100) != 0) {
                restartComposer.L(-1419956753)
                currentStyle = TextStyles.body(restartComposer.h(ThemeLocals.typography))
                restartComposer.V(false)
                dirty = dirty and 0xe000000.inv()
            } else {
                currentStyle = style
            }
        }
        restartComposer.W()
        val horizontalArrangement = E.c_2.a
        val verticalAlignment = m0.d_2.a_2.k
        // Modifier ordering matters. The caller's modifier is applied first, then fill width,
        // clickable, height and padding.
        val rowModifier = currentModifier!!.then(androidx.compose.foundation.layout.f_2.a)
        restartComposer.L(-1986928251)
        val clickModifier: Modifier
        if (onClick != null) {
            restartComposer.L(-1986927025)
            // The remembered click wrapper is rebuilt only when slot 2 reports that onClick
            // changed, or when nothing is stored yet. An unchanged lambda keeps the same instance.
            val invalid = (dirty and 0x380) == 256
            var remembered = restartComposer.f()
            if (invalid || remembered === i_2.a_2.a) {
                remembered = ActionThunk(3, onClick)
                restartComposer.E(remembered)
            }
            val onClickAction = remembered as () -> Unit
            restartComposer.V(false)
            clickModifier = androidx.compose.foundation.b_2.c(Modifier, false, null, onClickAction, 7)
        } else {
            clickModifier = Modifier
        }
        restartComposer.V(false)
        val sizedModifier = androidx.compose.foundation.layout.f_2.b(clickModifier, Dimens.rowHeight, 1)
        val paddingMedium = Dimens.paddingMedium
        // Horizontal padding is applied inside the clickable and height-limited area, so the click
        // region spans the full row.
        val finalModifier = rowModifier.then(
            androidx.compose.foundation.layout.e_2.h(sizedModifier, paddingMedium, 0.0f, 2),
        )
        val measurePolicy = E.n0_2.a(horizontalArrangement, verticalAlignment, restartComposer, 54)
        val compositeKeyHash = restartComposer.P
        val localMap = restartComposer.R()
        val materialized = androidx.compose.ui.c_2.c(restartComposer, finalModifier)
        val factory = K0.g_2.a_2.b_5
        restartComposer.r()
        if (restartComposer.O) {
            restartComposer.N(factory)
        } else {
            restartComposer.B()
        }
        t1_2.a(restartComposer, measurePolicy, K0.g_2.a_2.f)
        t1_2.a(restartComposer, localMap, K0.g_2.a_2.e_4)
        val setCompositeKeyHash = K0.g_2.a_2.g
        if (restartComposer.O || restartComposer.f() != compositeKeyHash) {
            h.g_2.b(compositeKeyHash, restartComposer, compositeKeyHash, setCompositeKeyHash)
        }
        t1_2.a(restartComposer, materialized, K0.g_2.a_2.d_4)
        if (!(1.0f > 0.0)) {
            F.a_2.a("invalid weight; must be greater than zero")
        }
        val textModifier = androidx.compose.foundation.layout.e_2.h(
            LayoutWeightElement(Ae.l_2.q(1.0f, Float.MAX_VALUE), true),
            0.0f,
            Dimens.paddingSmall,
            1,
        )
        // Shifting dirty realigns slots for the Text call. Bits 9 and up carry color into slot 2,
        // and bits 6 and up carry style into the slot that Text expects. Slot 0 (text) is passed
        // unshifted.
        val shifted9 = dirty shr 9
        val shifted6 = dirty shr 6
        p5_2.b(
            text,
            textModifier,
            currentColor,
            0L,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            currentStyle,
            restartComposer,
            dirty and 0xe or (shifted9 and 0x380),
            shifted6 and 0x380000,
            65528,
        )
        // Loading replaces both content and icon with a progress indicator in the accent color.
        // Nothing the caller supplied is drawn in that state.
        if (currentLoading) {
            restartComposer.L(1352730774)
            val indicatorColor = restartComposer.h(ThemeLocals.colors).accentColor()
            U3_2.a(
                androidx.compose.foundation.layout.f_2.k(Modifier, Dimens.progressIndicatorSize),
                indicatorColor,
                0.0f,
                0L,
                0,
                restartComposer,
                6,
                28,
            )
            restartComposer.V(false)
        } else {
            restartComposer.L(1352942287)
            restartComposer.L(-510545463)
            // A null content is simply omitted. The icon keeps its leading padding either way.
            if (currentContent != null) {
                currentContent.invoke(restartComposer, shifted9 and 0xe)
            }
            restartComposer.V(false)
            if (currentIcon != null) {
                s2_2.a(
                    currentIcon,
                    null,
                    androidx.compose.foundation.layout.e_2.j(Modifier, paddingMedium, 0.0f, 0.0f, 0.0f, 14),
                    currentColor,
                    restartComposer,
                    shifted6 and 0x1c00 or 0x1b8,
                    0,
                )
            }
            restartComposer.V(false)
        }
        restartComposer.V(true)
        // enabled here only decides whether the separator is drawn below the row. The row stays
        // clickable either way.
        if (currentEnabled) {
            Separator(0.0f, 0, 7, 0L, restartComposer, null)
        }
    }
    // The restart lambda stores the resolved values, not the raw arguments. A recomposition then
    // reuses the defaults picked here.
    restartComposer.X()?.d = LoadingButtonLambda(
        text,
        currentModifier,
        onClick,
        currentContent,
        currentIcon,
        currentColor,
        currentEnabled,
        currentLoading,
        currentStyle,
        changed,
        defaultFlags,
    )
}

/**
 * Row that flips [checked] when clicked and shows a switch as its content.
 */
fun checkboxRow(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier.Companion?,
    enabled: Boolean,
    interactive: Boolean,
    composer: i_2,
    changed: Int,
) {
    val restartComposer = composer.p(448329330)
    var dirty = if ((changed and 0xe) == 0) {
        (if (restartComposer.K(text)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (restartComposer.c(checked)) 32 else 16
    }
    // Slots 3 to 5 (modifier, enabled, interactive) are forced to "unchanged static" by 0x36c00.
    // Only text, checked and onCheckedChange are ever compared.
    val dirtyAll = (
        if ((changed and 0x380) == 0) {
            dirty or if (restartComposer.l(onCheckedChange)) 256 else 128
        } else {
            dirty
        }
        ) or 0x36c00
    var currentModifier = modifier
    var currentEnabled = enabled
    var currentInteractive = interactive
    // Skipping requires slots 0 to 5 to all read unchanged, which is what the 0x5b6db mask equal
    // to 74898 checks.
    if ((0x5b6db and dirtyAll) == 74898 && restartComposer.s()) {
        restartComposer.v()
    } else {
        currentModifier = Modifier
        restartComposer.L(-964156607)
        // The toggle must be rebuilt when either onCheckedChange or checked changes. Otherwise a
        // click would send a stale inverted value.
        val invalid = (dirtyAll and 0x380) == 256 || (dirtyAll and 0x70) == 32
        var remembered = restartComposer.f()
        if (invalid || remembered === i_2.a_2.a) {
            remembered = ClickCallbacks(onCheckedChange, checked)
            restartComposer.E(remembered)
        }
        val toggle = remembered as () -> Unit
        restartComposer.V(false)
        // The flag values here mark the arguments left for loadingButton to default (defaultFlags
        // 416 covers the icon, color and style bits). The fixed arguments are marked static.
        loadingButton(
            text,
            currentModifier,
            toggle,
            i0.c_2.c(-1809312019, SwitchContentLambda(onCheckedChange, checked), restartComposer),
            null,
            0L,
            true,
            false,
            null,
            restartComposer,
            dirtyAll and 0xe or 0x186c30,
            416,
        )
        currentEnabled = true
        currentInteractive = true
    }
    restartComposer.X()?.d = CheckboxRowLambda(
        text,
        checked,
        onCheckedChange,
        currentModifier,
        currentEnabled,
        currentInteractive,
        changed,
    )
}

/**
 * Clickable card with a text, optional content and a trailing icon.
 */
fun iconRow(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    content: i0.b_2?,
    icon: x0.b_2?,
    color: Long,
    composer: i_2,
    changed: Int,
) {
    val restartComposer = composer.p(1775708560)
    // text and onClick are always compared here, because the caller's bits for them are kept by
    // the OR rather than checked. Slots 4 and 5 are forced static by 0x12000.
    val dirty = changed or
        (if (restartComposer.K(text)) 4 else 2) or
        (if (restartComposer.l(onClick)) 32 else 16) or
        0x12000
    var currentColor = color
    val currentIcon: x0.b_2?
    if ((0x5b6db and dirty) == 74898 && restartComposer.s()) {
        restartComposer.v()
        currentIcon = icon
    } else {
        restartComposer.u0()
        val dirtyAfterDefaults: Int
        // On a forced restart, the icon and color already resolved are kept. Otherwise both are
        // taken from resources and theme, which replaces the values passed in.
        if ((changed and 1) != 0 && !restartComposer.c0()) {
            restartComposer.v()
            currentIcon = icon
            dirtyAfterDefaults = dirty and 0x7e000.inv()
        } else {
            currentIcon = Q0.b_2.a(2131230882, 0, restartComposer)
            currentColor = restartComposer.h(ThemeLocals.colors).contentColor()
            dirtyAfterDefaults = dirty and 0x7e000.inv()
        }
        restartComposer.W()
        CustomCard(
            modifier,
            onClick,
            null,
            false,
            null,
            0L,
            i0.c_2.c(-888647476, CardContentLambda(text, currentColor, content, currentIcon), restartComposer),
            restartComposer,
            0x180006 or (dirtyAfterDefaults and 0x70),
            60,
        )
    }
    // The icon and color captured are the resolved ones, so a restart takes the reuse branch
    // above.
    restartComposer.X()?.d = IconRowLambda(text, onClick, modifier, content, currentIcon, currentColor, changed)
}
