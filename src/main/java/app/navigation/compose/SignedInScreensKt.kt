/*
 * Lays out the signed-in area as a Scaffold whose body holds a child stack of screens, a slot of
 * full-screen overlays drawn above it, and a slot of dialogs drawn last. SignedInNavHost turns the
 * navigation component's Decompose values into Compose State and passes their current snapshots to
 * SignedInScreen. SignedInScreen holds no state and maps each child type to its screen composable.
 * The bottom bar and the overlay slot are linked: the bar is hidden while an overlay is open. Back
 * gestures on the stack arrive through the component context's back handler and end in the
 * navigation callbacks' onBack.
 */
package app.navigation.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.kaktus.mobil.android.ui.widget.autostatusbar.autoStatusBar
import app.kaktus.mobil.feature.navigation.signedin.SignedInChild
import app.kaktus.mobil.feature.navigation.signedin.Child as SignedInDialogChild
import app.kaktus.mobil.feature.navigation.signedin.DestinationChild as SignedInFullScreenOverlayChild
import app.kaktus.mobil.feature.navigation.signedin.SignedInFullScreenOverlayDestination
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigationComponent as SignedInNavigation
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.predictiveback.androidPredictiveBackAnimatable
import com.arkivanov.decompose.extensions.compose.stack.animation.predictiveback.predictiveBackAnimation
import app.theme2.WidgetTheme
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.essenty.backhandler.BackHandler
import ui.melletra.MelleTraBottomSheetScreen
import vellerex.VelleRex

/**
 * Creates root [Scaffold] with root navigation stack and dialogs if necessary
 *
 * @param navigation [SignedInNavigation] contains root and dialogs navigation stacks
 */
@Composable
fun SignedInNavHost(
    navigation: SignedInNavigation,
    modifier: Modifier,
) {
    // Each subscribeAsState turns a Decompose Value into Compose State, so reading .value below
    // makes SignedInNavHost recompose when that value changes.
    val uiState = navigation.childStack.subscribeAsState()
    val dialogState = navigation.dialogSlot.subscribeAsState()
    val bottomSheetState = navigation.fullScreenOverlaySlot.subscribeAsState()
    // signedInState supplies isBottomBarVisible and is also handed to SignedInOverlayBody, so the
    // bar's content reads the same state that decides whether the bar is shown.
    val signedInState = navigation.state.subscribeAsState()

    // The bar slides by its own full height, entering from below the screen edge and leaving the
    // same way. With systemBars as contentWindowInsets, paddingValues holds the system bar insets
    // plus the bottom bar height while the bar is shown.
    Scaffold(
        modifier = modifier,
        bottomBar = {
            AnimatedVisibility(
                // A full-screen overlay covers the bar too, so its bottom controls take taps.
                visible = signedInState.value.isBottomBarVisible && bottomSheetState.value.child == null,
                enter = slideInVertically { it },
                exit = slideOutVertically { it },
            ) {
                // This receives the State object rather than its value, so the bar's content reads
                // the latest state itself.
                SignedInOverlayBody(signedInState, navigation.callbacks)
            }
        },
        containerColor = WidgetTheme.colors.color0,
        contentColor = WidgetTheme.colors.color5,
        contentWindowInsets = WindowInsets.systemBars,
    ) { paddingValues ->
        SignedInScreen(
            uiState = uiState.value,
            dialogState = dialogState.value,
            bottomSheetState = bottomSheetState.value,
            navigationScope = navigation.componentContext.backHandler,
            backHandler = navigation.callbacks::onBack,
            modifier = Modifier
                .padding(paddingValues)
                .consumeWindowInsets(paddingValues)
                .fillMaxSize(),
        )
    }
}

/**
 * Draws three layers in order: the screen stack, then the overlay slot, then the dialog slot. An
 * open overlay therefore covers the stack, and a dialog covers both. All inputs are snapshots, so
 * the caller must pass fresh values to update it. navigationScope supplies the gesture events, and
 * backHandler is called when a back gesture completes.
 */
@Composable
fun SignedInScreen(
    uiState: ChildStack<Any, SignedInChild>,
    dialogState: ChildSlot<Any, SignedInDialogChild>,
    bottomSheetState: ChildSlot<SignedInFullScreenOverlayDestination, SignedInFullScreenOverlayChild>,
    navigationScope: BackHandler,
    backHandler: () -> Unit,
    modifier: Modifier,
) {
    // Only the active child picks the modifier for the whole stack, so while a back animation
    // shows the previous child underneath, that child gets the same status bar handling as the
    // active one.
    val activeChild = uiState.active.instance
    // Main and Details get the modifier without the status bar handling
    val stackModifier = if (activeChild !is SignedInChild.DashboardChild && activeChild !is SignedInChild.PrepaidChild) {
        // autoStatusBar wraps the whole Children container rather than each child, and it is used
        // for every active child except the two types checked above.
        modifier.autoStatusBar()
    } else {
        modifier
    }
    Children(
        stack = uiState,
        modifier = stackModifier,
        animation = predictiveBackAnimation(
            backHandler = navigationScope,
            selector = { backEvent, _, _ -> androidPredictiveBackAnimatable(backEvent) },
            onBack = backHandler,
        ),
    ) { child -> SignedInChildContent(child.instance) }
    // Fades in when the slot gains a child and fades out when it is cleared.
    AnimatedVisibility(
        visible = bottomSheetState.child != null,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        when (val child = bottomSheetState.child?.instance) {
            is SignedInFullScreenOverlayChild.PrivaRel -> {
                // Most overlays share this chain: full size, then autoStatusBar, then a color0
                // background, with the background applied inside the status bar handling.
                SecureLoginScreen(
                    component = child.component,
                    modifier = Modifier
                        .fillMaxSize()
                        .autoStatusBar()
                        .background(WidgetTheme.colors.color0),
                )
            }
            is SignedInFullScreenOverlayChild.RenbeRio -> {
                UserPickerScreen(
                    component = child.component,
                    modifier = Modifier
                        .fillMaxSize()
                        .autoStatusBar()
                        .background(WidgetTheme.colors.color0),
                )
            }
            is SignedInFullScreenOverlayChild.Deactivate -> {
                // The extra full-size Box is the only wrapper among the overlays; VelleRex
                // itself gets the same modifier chain as the others.
                Box(modifier = Modifier.fillMaxSize()) {
                    VelleRex(
                        component = child.component,
                        modifier = Modifier
                            .fillMaxSize()
                            .autoStatusBar()
                            .background(WidgetTheme.colors.color0),
                    )
                }
            }
            is SignedInFullScreenOverlayChild.UserNotFound -> {
                UserNotFoundScreen(
                    component = child.component,
                    modifier = Modifier
                        .fillMaxSize()
                        .autoStatusBar()
                        .background(WidgetTheme.colors.color0),
                )
            }
            is SignedInFullScreenOverlayChild.ContactPermission -> {
                ContactPermissionScreen(
                    component = child.component,
                    modifier = Modifier
                        .fillMaxSize()
                        .autoStatusBar()
                        .background(WidgetTheme.colors.color0),
                )
            }
            is SignedInFullScreenOverlayChild.ZenlaTia -> {
                ZenlaTiaScreen(
                    component = child.component,
                    modifier = Modifier
                        .fillMaxSize()
                        .autoStatusBar()
                        .background(WidgetTheme.colors.color0),
                )
            }
            is SignedInFullScreenOverlayChild.CalmeFen -> {
                MissingPaymentScreen(
                    component = child.component,
                    modifier = Modifier
                        .fillMaxSize()
                        .autoStatusBar()
                        .background(WidgetTheme.colors.color0),
                )
            }
            is SignedInFullScreenOverlayChild.OrderSummary -> {
                // OrderSummary takes a controller instead of a component and gets no background
                // modifier, so only what it draws itself covers the stack.
                ScreenContainer.ScreenContent(
                    controller = child.component,
                    modifier = Modifier
                        .fillMaxSize()
                        .autoStatusBar(),
                )
            }
            is SignedInFullScreenOverlayChild.DorneVik -> {
                // The status bar handling is applied inside the navigation bar padding, and the
                // background is added outside it with color5 (white) instead of color0 (black).
                RegistrationScreen(
                    component = child.component,
                    modifier = Modifier
                        .fillMaxSize()
                        .autoStatusBar()
                        .navigationBarsPadding()
                        .background(WidgetTheme.colors.color5),
                )
            }
            is SignedInFullScreenOverlayChild.SolneRaVerification -> {
                // Uses the same chain as the DorneVik overlay, including navigationBarsPadding,
                // which the other overlays here do not apply.
                LinkOtpScreen(
                    component = child.component,
                    modifier = Modifier
                        .fillMaxSize()
                        .autoStatusBar()
                        .navigationBarsPadding()
                        .background(WidgetTheme.colors.color5),
                )
            }
            // This branch is reached whenever the content recomposes after the slot has been
            // cleared, such as during the exit fade, and then nothing is drawn.
            null -> Unit
        }
    }
    // Dialogs are composed after the overlay so they sit above it. Each branch passes only the
    // component and leaves size and placement to the dialog screen. An empty slot draws nothing.
    when (val child = dialogState.child?.instance) {
        is SignedInDialogChild.BottomSheetObbeTra -> ObbeTraScreen(component = child.component)
        is SignedInDialogChild.BottomSheetUserPicker -> LinkedMsisdnScreen(component = child.component)
        is SignedInDialogChild.ObreDex -> ProductPickerScreen(component = child.component)
        is SignedInDialogChild.BottomSheetOnlinePaymentInfo -> screenUi(screen = child.component)
        is SignedInDialogChild.BottomSheetPaymentDetails -> DashboardScreen(component = child.component)
        is SignedInDialogChild.BottomSheetJalroRioPicker -> pickerScreen(component = child.component)
        is SignedInDialogChild.BottomSheetRoamingPackagePicker -> MelbeLiaScreen(component = child.component)
        is SignedInDialogChild.BottomSheet -> ObbeTraDialogScreen(component = child.component)
        is SignedInDialogChild.BottomSheetObvoFen -> SecurityQuestionScreen(component = child.component)
        is SignedInDialogChild.BottomSheetMelleTra -> MelleTraBottomSheetScreen(component = child.component)
        is SignedInDialogChild.BottomSheetSoldaViaPicker -> sheetScreen(screen = child.component)
        null -> Unit
    }
}
