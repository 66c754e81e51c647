package ui.screen

import actions.ViewModelAction
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme2.ColorPalette
import app.theme2.Dimens
import app.theme2.WidgetTheme
import app.widgetconfig.WidgetConfigView
import components.ButtonsKt
import kotlin.jvm.functions.Function3
import res.Strings
import lambdas.ComposeStrings

// AnimatedVisibility content: a box on the themed background holding a button bound to the view model

class WidgetConfigContentLambda(private val viewModel: WidgetConfigView) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, flags: Int) {
        // The box background is read from LocalWidgetTypography cast to ColorPalette; any other
        // type there throws ClassCastException.
        val modifier = androidx.compose.foundation.a_2.a(
            Modifier,
            (composer.h(WidgetTheme.LocalWidgetTypography) as ColorPalette).backgroundColor(),
            t0.L_2.a
        )

        val measurePolicy = E.g_2.d(m0.d_2.a_2.a, false)
        val groupKey = composer.F()
        val compositionLocals = composer.z()
        val contentModifier = androidx.compose.ui.c_2.c(composer, modifier)
        val applier = K0.g_2.a_2.b_5

        // A null composer.t() throws NullPointerException before any node is created.
        if (composer.t() == null) {
            E3.g_2.g()
            throw NullPointerException()
        }

        composer.r()
        // composer.m() decides between N(applier) and B(); the setters below run after either
        // branch.
        if (composer.m()) {
            composer.N(applier)
        } else {
            composer.B()
        }

        a0.t1_2.a(composer, measurePolicy, K0.g_2.a_2.f)
        a0.t1_2.a(composer, compositionLocals, K0.g_2.a_2.e_4)
        val setter = K0.g_2.a_2.g
        // The setter runs only when composer.m() holds or composer.f() differs from groupKey.
        if (composer.m() || composer.f() != groupKey) {
            Mb.r_2.c(groupKey, composer, groupKey, setter)
        }
        a0.t1_2.a(composer, contentModifier, K0.g_2.a_2.d_4)

        val onConfirm = ViewModelAction(viewModel)
        val text = ComposeStrings.stringResource(Strings.widgetConfigButton, composer)

        // The four button colours are read between L(2047532954) and D(), one L matched by one D.
        composer.L(2047532954)
        val colors = W.J_2.a(composer).a(
            (composer.h(WidgetTheme.LocalWidgetTypography) as ColorPalette).primaryColor(),
            (composer.h(WidgetTheme.LocalWidgetTypography) as ColorPalette).onPrimaryColor(),
            (composer.h(WidgetTheme.LocalWidgetTypography) as ColorPalette).disabledColor(),
            (composer.h(WidgetTheme.LocalWidgetTypography) as ColorPalette).onPrimaryColor()
        )
        composer.D()

        // The button is emitted before J() ends this block, so it sits inside the box.
        ButtonsKt.PrimaryButton(
            onConfirm,
            text,
            androidx.compose.foundation.layout.e_2.g(androidx.compose.foundation.layout.f_2.a, Dimens.horizontalPadding, Dimens.buttonVerticalPadding),
            colors,
            false,
            false,
            null,
            composer,
            384,
            112
        )

        composer.J()
    }
}
