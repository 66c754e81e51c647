package vellerex

import Ad.Y_2
import Ae.k_2
import Ha.W_2
import W.I_2
import W.J_2
import W.p5_2
import a0.i_2
import a0.t1_2
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.deactivate.DeactivateUIData
import app.kaktus.mobil.feature.ui.deactivate.DeactivateViewModel
import com.google.android.gms.internal.measurement.V1_2
import components.FinanceSection
import components.PrimaryActionButton
import components.SecondaryActionButton
import app.textfield.Separator
import ixbenix.DeactivateCallbacks
import ixbenix.DeactivateViewState
import dialogmapping.toDialogState
import dialog.UiDialog
import formatting.toAnnotatedString
import usage.LoadingStatus
import app.resources.ResourceRefs
import screens.ScreenComponent
import statecontent.ErrorContent
import statecontent.LoadingIndicator
import t0.L_2
import t0.r_2
import testtags.TestTags
import app.theme2.Dimens
import theme.LocalColors
import theme.LocalTypography
import theme.emphasizedStyle

fun DeactivateContent(
    viewState: DeactivateViewState,
    callbacks: DeactivateCallbacks,
    modifier: Modifier,
    composer: i_2,
    changed: Int
) {
    val composerImpl = composer.p(554374929)
    val top = E.c_2.c
    val start = m0.d_2.a_2.m
    val columnPolicy = E.j_2.a(top, start, composerImpl, 0)
    val keyHash = composerImpl.P
    val localMap = composerImpl.R()
    val materialized = androidx.compose.ui.c_2.c(composerImpl, modifier)
    val nodeFactory = K0.g_2.a_2.b_5
    composerImpl.r()
    if (composerImpl.O) {
        composerImpl.N(nodeFactory)
    } else {
        composerImpl.B()
    }
    val setMeasurePolicy = K0.g_2.a_2.f
    t1_2.a(composerImpl, columnPolicy, setMeasurePolicy)
    val setLocalMap = K0.g_2.a_2.e_4
    t1_2.a(composerImpl, localMap, setLocalMap)
    val setKeyHash = K0.g_2.a_2.g
    if (composerImpl.O || composerImpl.f() != keyHash) {
        h.g_2.b(keyHash, composerImpl, keyHash, setKeyHash)
    }
    val setModifier = K0.g_2.a_2.d_4
    t1_2.a(composerImpl, materialized, setModifier)
    // Shifts the caller's flags into the second parameter slot and adds fixed bits. With changed =
    // 72 (0x48): 72 shl 3 = 0x240, masked with 0x70 gives 0x40, and or 0x48 gives 0x48.
    DeactivateBody(callbacks, viewState, composerImpl, changed shl 3 and 0x70 or 0x48)

    val fillSize = V1_2.j(androidx.compose.foundation.layout.f_2.c)
    val horizontalPadding = Dimens.horizontalPadding
    val scrollModifier = k_2.m(
        androidx.compose.foundation.layout.e_2.j(
            androidx.compose.foundation.layout.e_2.h(fillSize, horizontalPadding, 0.0f, 2),
            0.0f, Dimens.sectionPadding, 0.0f, 0.0f, 13
        ),
        k_2.l(composerImpl)
    )
    val innerPolicy = E.j_2.a(top, start, composerImpl, 0)
    val innerKeyHash = composerImpl.P
    val innerLocalMap = composerImpl.R()
    val innerMaterialized = androidx.compose.ui.c_2.c(composerImpl, scrollModifier)
    composerImpl.r()
    if (composerImpl.O) {
        composerImpl.N(nodeFactory)
    } else {
        composerImpl.B()
    }
    t1_2.a(composerImpl, innerPolicy, setMeasurePolicy)
    t1_2.a(composerImpl, innerLocalMap, setLocalMap)
    if (composerImpl.O || composerImpl.f() != innerKeyHash) {
        h.g_2.b(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
    }
    t1_2.a(composerImpl, innerMaterialized, setModifier)

    val title = Y_2.q(viewState.data.title, composerImpl)
    val localTypography = LocalTypography
    val headline = composerImpl.h(localTypography).headline
    val localColors = LocalColors
    p5_2.b(title, null, composerImpl.h(localColors).textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, headline, composerImpl, 0, 0, 65530)

    val descriptionModifier = androidx.compose.foundation.layout.e_2.j(Modifier, 0.0f, Dimens.textSpacing, 0.0f, 0.0f, 13)
    val data = viewState.data
    val description = data.description
    val descriptionStyle = emphasizedStyle(composerImpl.h(localTypography))
    val context: Context = composerImpl.h(androidx.compose.ui.platform.d_2.b_5)
    val descriptionText = toAnnotatedString(description, descriptionStyle.a, context, null)
    val bodyLarge = composerImpl.h(localTypography).bodyLarge
    p5_2.c(descriptionText, descriptionModifier, composerImpl.h(localColors).textSecondary, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, bodyLarge, composerImpl, 48, 0, 131064)

    // The list of deactivated units is only shown after a successful deactivation
    composerImpl.L(463403887)
    val success = DeactivateUIData.State.Success
    val state = data.state
    // The units list appears only for Success. Failure shows the heading and description without
    // it.
    if (state == success) {
        UnitsSection(data.units, composerImpl, 8)
    }
    composerImpl.V(false)

    if (!(1.0f > 0.0)) {
        F.a_2.a("invalid weight; must be greater than zero")
    }
    Af.d_2.d(composerImpl, LayoutWeightElement(Ae.l_2.q(1.0f, Float.MAX_VALUE), true))

    val mainAction = callbacks::mainAction
    val buttonText = Y_2.q(data.buttonText, composerImpl)
    val buttonColors: I_2
    // Success and Failure are the only handled states. Any other state throws
    // NoWhenBranchMatchedException, so a new State value needs its own branch here.
    if (state == success) {
        composerImpl.L(463417752)
        composerImpl.L(1055050778)
        // Success uses the success button colours. The third and fourth arguments repeat
        // successButton and onButton rather than disabled colours.
        buttonColors = J_2.a(composerImpl)
            .a(
                composerImpl.h(localColors).successButton, composerImpl.h(localColors).onSuccessButton,
                composerImpl.h(localColors).successButton, composerImpl.h(localColors).onButton
            )
        composerImpl.V(false)
        composerImpl.V(false)
    } else {
        if (state != DeactivateUIData.State.Failure) {
            composerImpl.L(463415011)
            composerImpl.V(false)
            throw NoWhenBranchMatchedException()
        }
        composerImpl.L(463419674)
        composerImpl.L(2047532954)
        buttonColors = J_2.a(composerImpl)
            .a(
                composerImpl.h(localColors).buttonPrimary, composerImpl.h(localColors).onButton,
                composerImpl.h(localColors).buttonDisabled, composerImpl.h(localColors).onButton
            )
        composerImpl.V(false)
        composerImpl.V(false)
    }
    val fillWidth = androidx.compose.foundation.layout.f_2.a
    val buttonModifier = androidx.compose.ui.platform.e_2.a(
        androidx.compose.foundation.layout.e_2.j(fillWidth, 0.0f, horizontalPadding, 0.0f, 0.0f, 13),
        Y_2.p(TestTags.mainButton, composerImpl)
    )
    val loading = LoadingStatus.LOADING
    // The loading flag is true only while actionStatus is LOADING. Other statuses leave the main
    // button in its normal form.
    PrimaryActionButton(mainAction, buttonText, buttonModifier, buttonColors, viewState.actionStatus == loading, false, null, composerImpl, 0, 96)

    composerImpl.L(463432084)
    val secondaryText = data.secondaryButtonText
    // The secondary button exists only when secondaryButtonText is non-null. It always calls
    // onBackPress, not mainAction.
    if (secondaryText != null) {
        val onBackPress = callbacks::onBackPress
        val secondaryLabel = Y_2.q(secondaryText, composerImpl)
        composerImpl.L(-1732847240)
        val defaults = J_2.a(composerImpl)
        val transparent = r_2.f
        // Background is transparent in both slots, so only the text colour differs between the two
        // colour pairs.
        val secondaryColors = defaults.a(transparent, composerImpl.h(localColors).linkText, transparent, composerImpl.h(localColors).linkTextDisabled)
        composerImpl.V(false)
        SecondaryActionButton(
            onBackPress, secondaryLabel,
            androidx.compose.foundation.layout.e_2.j(fillWidth, 0.0f, Dimens.buttonSpacing, 0.0f, 0.0f, 13),
            secondaryColors, false, false, composerImpl, 384, 48
        )
    }
    composerImpl.V(false)
    composerImpl.V(true)
    composerImpl.V(true)

    val dialogError = viewState.dialogError
    // The dialog is composed only while dialogError is non-null. Dismissing it goes to
    // onDismissErrorDialog, so clearing the dialog depends on that callback resetting dialogError.
    if (dialogError != null) {
        UiDialog(toDialogState(dialogError, callbacks::onDismissErrorDialog), null, composerImpl, 8)
    }
    val scope = composerImpl.X()
    if (scope != null) {
        // On restart the same arguments are passed again, with bit 0 of changed forced on.
        scope.d = { restartComposer: i_2, _: Int ->
            DeactivateContent(viewState, callbacks, modifier, restartComposer, changed or 1)
        }
    }
}

fun VelleRex(
    screen: ScreenComponent,
    modifier: Modifier,
    composer: i_2,
    changed: Int
) {
    val composerImpl = composer.p(209544311)
    val state = W_2.f(screen.viewState, composerImpl)
    // Loading is checked before the error. A state that is loading and also carries an error shows
    // only the indicator.
    if (state.value.status == LoadingStatus.LOADING) {
        composerImpl.L(-554204604)
        val loadingModifier = androidx.compose.foundation.a_2.a(
            androidx.compose.foundation.layout.f_2.c,
            composerImpl.h(LocalColors).background, L_2.a
        )
        val boxPolicy = E.g_2.d(m0.d_2.a_2.a, false)
        val keyHash = composerImpl.P
        val localMap = composerImpl.R()
        val materialized = androidx.compose.ui.c_2.c(composerImpl, loadingModifier)
        val nodeFactory = K0.g_2.a_2.b_5
        composerImpl.r()
        if (composerImpl.O) {
            composerImpl.N(nodeFactory)
        } else {
            composerImpl.B()
        }
        t1_2.a(composerImpl, boxPolicy, K0.g_2.a_2.f)
        t1_2.a(composerImpl, localMap, K0.g_2.a_2.e_4)
        val setKeyHash = K0.g_2.a_2.g
        if (composerImpl.O || composerImpl.f() != keyHash) {
            h.g_2.b(keyHash, composerImpl, keyHash, setKeyHash)
        }
        t1_2.a(composerImpl, materialized, K0.g_2.a_2.d_4)
        LoadingIndicator(null, null, composerImpl, 0, 3)
        composerImpl.V(true)
        composerImpl.V(false)
    } else {
        val error = state.value.error
        // The cast throws ClassCastException if the component is not a DeactivateViewModel. It
        // runs only outside the loading branch.
        val viewModel = screen.component as DeactivateViewModel
        if (error != null) {
            composerImpl.L(-553936175)
            val retry = viewModel::onRetry
            // The value is read from the state again. The non-null check above guards the !! only
            // as long as both reads see the same value.
            val currentError = state.value.error!!
            ErrorContent(currentError, null, retry, null, null, 0, composerImpl, 8, 58)
            composerImpl.V(false)
        } else {
            composerImpl.L(-553768372)
            // The fixed 72 (0x48) becomes the flags DeactivateContent passes on to DeactivateBody.
            DeactivateContent(state.value, viewModel, modifier, composerImpl, 72)
            composerImpl.V(false)
        }
    }

    composerImpl.L(1472249826)
    val events = screen.events
    a0.M_2.d(composerImpl, events, ScreenContentLambda(events, null))
    composerImpl.V(false)

    val scope = composerImpl.X()
    if (scope != null) {
        scope.d = { restartComposer: i_2, _: Int ->
            VelleRex(screen, modifier, restartComposer, changed or 1)
        }
    }
}

fun DeactivateBody(
    callbacks: DeactivateCallbacks,
    viewState: DeactivateViewState,
    composer: i_2,
    changed: Int
) {
    val composerImpl = composer.p(-1204334090)
    // Bits 0x70 hold the viewState flag. When the caller leaves them zero, 32 marks a changed
    // viewState and 16 an unchanged one.
    val dirty = if ((changed and 0x70) == 0) {
        (if (composerImpl.K(viewState)) 32 else 16) or changed
    } else {
        changed
    }

    // Skipping happens only when the masked bits equal 16, meaning viewState is unchanged and bit
    // 0 is clear. Any other combination recomposes the box.
    if ((dirty and 0x51) == 16 && composerImpl.s()) {
        composerImpl.v()
    } else {
        val boxModifier = androidx.compose.foundation.a_2.a(Modifier, composerImpl.h(LocalColors).surface, L_2.a)
            .then(androidx.compose.foundation.layout.f_2.a)
        val boxPolicy = E.g_2.d(m0.d_2.a_2.a, false)
        val keyHash = composerImpl.P
        val localMap = composerImpl.R()
        val materialized = androidx.compose.ui.c_2.c(composerImpl, boxModifier)
        val nodeFactory = K0.g_2.a_2.b_5
        composerImpl.r()
        if (composerImpl.O) {
            composerImpl.N(nodeFactory)
        } else {
            composerImpl.B()
        }
        t1_2.a(composerImpl, boxPolicy, K0.g_2.a_2.f)
        t1_2.a(composerImpl, localMap, K0.g_2.a_2.e_4)
        val setKeyHash = K0.g_2.a_2.g
        if (composerImpl.O || composerImpl.f() != keyHash) {
            h.g_2.b(keyHash, composerImpl, keyHash, setKeyHash)
        }
        t1_2.a(composerImpl, materialized, K0.g_2.a_2.d_4)

        composerImpl.L(-1400273613)
        if (viewState.data.state == DeactivateUIData.State.Success) {
            // The finance section, like the units list, appears only for Success.
            FinanceSection(null, null, 0L, null, null, composerImpl, 0, 31)
        }
        composerImpl.V(false)

        val padding = Dimens.sectionPadding
        DeactivateIcon(
            viewState,
            androidx.compose.foundation.layout.e_2.i(Modifier, padding, Dimens.iconTopPadding, padding, padding),
            composerImpl,
            dirty shr 3 and 0xe or 8
        )
        composerImpl.V(true)
    }

    val scope = composerImpl.X()
    if (scope != null) {
        scope.d = { restartComposer: i_2, _: Int ->
            DeactivateBody(callbacks, viewState, restartComposer, changed or 1)
        }
    }
}

fun DeactivateIcon(
    viewState: DeactivateViewState,
    modifier: Modifier,
    composer: i_2,
    changed: Int
) {
    val composerImpl = composer.p(-1599142846)
    // Bits 0xe hold the viewState flag: 4 means changed, 2 means unchanged.
    val dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.K(viewState)) 4 else 2) or changed
    } else {
        changed
    }
    // Bits 0x70 hold the modifier flag: 32 means changed, 16 means unchanged.
    val dirtyWithModifier = if ((changed and 0x70) == 0) {
        dirty or (if (composerImpl.K(modifier)) 32 else 16)
    } else {
        dirty
    }

    // 0x5b equal to 18 means both parameters are unchanged and bit 0 is clear. Only then is the
    // icon skipped.
    if ((dirtyWithModifier and 0x5b) == 18 && composerImpl.s()) {
        composerImpl.v()
    } else {
        val data = viewState.data
        val state = data.state

        // The drawable id is remembered and only recomputed when the state changes
        composerImpl.L(-1626406754)
        val stateChanged = composerImpl.K(state)
        var iconRes: Any? = composerImpl.f()
        // The drawable is chosen again when the state changed or no value has been stored yet.
        // Otherwise the stored id is reused.
        if (stateChanged || iconRes === i_2.a_2.a) {
            // Failure picks one drawable. Every other state, including Success, picks the other.
            iconRes = if (data.state == DeactivateUIData.State.Failure) 2131230961 else 2131230975
            composerImpl.E(iconRes)
        }
        val iconId = (iconRes as Number).toInt()
        composerImpl.V(false)

        val boxPolicy = E.g_2.d(m0.d_2.a_2.a, false)
        val keyHash = composerImpl.P
        val localMap = composerImpl.R()
        val materialized = androidx.compose.ui.c_2.c(composerImpl, modifier)
        val nodeFactory = K0.g_2.a_2.b_5
        composerImpl.r()
        if (composerImpl.O) {
            composerImpl.N(nodeFactory)
        } else {
            composerImpl.B()
        }
        t1_2.a(composerImpl, boxPolicy, K0.g_2.a_2.f)
        t1_2.a(composerImpl, localMap, K0.g_2.a_2.e_4)
        val setKeyHash = K0.g_2.a_2.g
        if (composerImpl.O || composerImpl.f() != keyHash) {
            h.g_2.b(keyHash, composerImpl, keyHash, setKeyHash)
        }
        t1_2.a(composerImpl, materialized, K0.g_2.a_2.d_4)

        y.W_2.a(Q0.b_2.a(iconId, 0, composerImpl), null, null, null, 0.0f, null, composerImpl, 56, 124)
        composerImpl.V(true)
    }

    val scope = composerImpl.X()
    if (scope != null) {
        scope.d = { restartComposer: i_2, _: Int ->
            DeactivateIcon(viewState, modifier, restartComposer, changed or 1)
        }
    }
}

fun SingleUnit(
    units: Of.b_2<ee.l_2<Rc.f_2, PartiallyFormatedText>>,
    modifier: Modifier,
    composer: i_2,
    changed: Int
) {
    val composerImpl = composer.p(-1070310619)
    // Only the unit taken from the collection here is drawn. UnitsSection calls this only when
    // there is exactly one unit.
    val unit = fe.u_2.T(units)
    val rowPolicy = E.n0_2.a(E.c_2.g, m0.d_2.a_2.k, composerImpl, 54)
    val keyHash = composerImpl.P
    val localMap = composerImpl.R()
    val materialized = androidx.compose.ui.c_2.c(composerImpl, modifier)
    val nodeFactory = K0.g_2.a_2.b_5
    composerImpl.r()
    if (composerImpl.O) {
        composerImpl.N(nodeFactory)
    } else {
        composerImpl.B()
    }
    t1_2.a(composerImpl, rowPolicy, K0.g_2.a_2.f)
    t1_2.a(composerImpl, localMap, K0.g_2.a_2.e_4)
    val setKeyHash = K0.g_2.a_2.g
    if (composerImpl.O || composerImpl.f() != keyHash) {
        h.g_2.b(keyHash, composerImpl, keyHash, setKeyHash)
    }
    t1_2.a(composerImpl, materialized, K0.g_2.a_2.d_4)

    // The unit's first component is the label. The second is the formatted text below it.
    val title = Y_2.q(unit.l, composerImpl)
    val localTypography = LocalTypography
    val labelLarge = composerImpl.h(localTypography).labelLarge
    val localColors = LocalColors
    p5_2.b(title, null, composerImpl.h(localColors).textSecondary, 0L, 0L, null, 0L, 0, false, 0, 0, labelLarge, composerImpl, 0, 0, 65530)

    val description = toAnnotatedString(
        unit.m, composerImpl.h(localTypography).bodyMedium.a,
        composerImpl.h(androidx.compose.ui.platform.d_2.b_5), null
    )
    val bodySmall = composerImpl.h(localTypography).bodySmall
    // The unit's text is built with the bodyMedium span style but drawn with bodySmall.
    p5_2.c(description, null, composerImpl.h(localColors).textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, bodySmall, composerImpl, 0, 0, 131066)
    composerImpl.V(true)

    val scope = composerImpl.X()
    if (scope != null) {
        scope.d = { restartComposer: i_2, _: Int ->
            SingleUnit(units, modifier, restartComposer, changed or 1)
        }
    }
}

fun UnitList(
    units: Of.b_2<ee.l_2<Rc.f_2, PartiallyFormatedText>>,
    modifier: Modifier,
    composer: i_2,
    changed: Int
) {
    val composerImpl = composer.p(-853856233)
    E.D_2.b(modifier, E.c_2.g, null, null, 0, 0, i0.c_2.c(1422271356, ListContent(units), composerImpl), composerImpl, 1572912, 60)

    val scope = composerImpl.X()
    if (scope != null) {
        scope.d = { restartComposer: i_2, _: Int ->
            UnitList(units, modifier, restartComposer, changed or 1)
        }
    }
}

fun UnitsSection(
    units: Of.b_2<ee.l_2<Rc.f_2, PartiallyFormatedText>>,
    composer: i_2,
    changed: Int
) {
    val composerImpl = composer.p(1957140606)

    composerImpl.L(1496805590)
    // The section title is shown only when there is at least one unit.
    val empty = units.isEmpty()
    if (!empty) {
        val sectionTitleModifier = androidx.compose.foundation.layout.e_2.j(Modifier, 0.0f, Dimens.horizontalPadding, 0.0f, 0.0f, 13)
        val sectionTitle = Y_2.p(ResourceRefs.unitsTitle, composerImpl)
        val sectionTitleStyle = emphasizedStyle(composerImpl.h(LocalTypography))
        p5_2.b(sectionTitle, sectionTitleModifier, composerImpl.h(LocalColors).textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, sectionTitleStyle, composerImpl, 48, 0, 65528)
    }
    composerImpl.V(false)

    // A single unit is shown in a row, several units as a column
    val size = units.size
    // Zero units draw nothing. One unit draws SingleUnit and more than one draws UnitList, each
    // between two separators.
    if (size != 0) {
        if (size != 1) {
            composerImpl.L(-843037044)
            val dividerSpacing = Dimens.dividerSpacing
            Separator(0.0f, 6, 6, 0L, composerImpl, androidx.compose.foundation.layout.e_2.h(Modifier, 0.0f, dividerSpacing, 1))
            UnitList(units, androidx.compose.foundation.layout.f_2.a, composerImpl, 8)
            Separator(0.0f, 6, 6, 0L, composerImpl, androidx.compose.foundation.layout.e_2.h(Modifier, 0.0f, dividerSpacing, 1))
            composerImpl.V(false)
        } else {
            composerImpl.L(-843302869)
            val dividerSpacing = Dimens.dividerSpacing
            Separator(0.0f, 6, 6, 0L, composerImpl, androidx.compose.foundation.layout.e_2.h(Modifier, 0.0f, dividerSpacing, 1))
            SingleUnit(units, androidx.compose.foundation.layout.f_2.a, composerImpl, 8)
            Separator(0.0f, 6, 6, 0L, composerImpl, androidx.compose.foundation.layout.e_2.h(Modifier, 0.0f, dividerSpacing, 1))
            composerImpl.V(false)
        }
    } else {
        composerImpl.L(1496816513)
        composerImpl.V(false)
    }

    val scope = composerImpl.X()
    if (scope != null) {
        scope.d = { restartComposer: i_2, _: Int ->
            UnitsSection(units, restartComposer, changed or 1)
        }
    }
}
