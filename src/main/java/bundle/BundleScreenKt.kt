/*
 * Draws the bundle menu screen. PackageScreen collects the screen component's state and hands it,
 * with the view model as the action target, to PackageInfoContent. PackageInfoContent lays out one
 * scrolling column: a header band with a title and an optional image, a content box that shows
 * either a Dorsalin placeholder view or a text card, and then two cards of menu rows. While it is
 * composed, PackageScreen also collects one-off screen events and shows an ActionDialog whenever
 * the state holds one.
 */
package bundle

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import card.TextCard
import com.dorsalin.sdk.Dorsalin
import com.dorsalin.sdk.models.RenroLinBlockPlaceholderConfiguration
import app.textfield.CustomCard
import contentblock.ContentBlock
import app.renrolin.ContentBlockCallbackHandler
import dialog.ActionDialog
import menu.MenuActions
import menu.MenuViewModel
import menu.MenuViewState
import app.resources.ResourceRefs
import componentBase.BaseScreenComponent
import text.stringResource as localizedString
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalAppColors
import app.theme2.LocalWidgetShapes as LocalAppShapes
import app.theme2.LocalWidgetTypography as LocalAppTypography

@Composable
fun PackageInfoContent(state: MenuViewState, actions: MenuActions, modifier: Modifier) {
    val context = LocalContext.current
    // The whole column scrolls as one unit, so the header, the content block and both cards move
    // together.
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState())
    ) {
        val padding = Dimens.padding
        // The content box is drawn over the header box.
        Box(modifier = Modifier.wrapContentHeight()) {
            // The header has a fixed height of Dimens.headerHeight. The outer Box wraps its
            // content, so it is as tall as the taller of this header and the padded content box
            // below.
            Box(
                modifier = Modifier
                    .height(Dimens.headerHeight)
                    .fillMaxWidth()
                    .background(LocalAppColors.current.headerBackground)
            ) {
                Text(
                    text = localizedString(ResourceRefs.bundleTitle),
                    modifier = Modifier.padding(start = padding, top = Dimens.headerTopPadding),
                    color = LocalAppColors.current.headerText,
                    style = LocalAppTypography.current.bodyMedium
                )

                // The image is drawn only when the state asks for it, and it is pinned to the
                // bottom-end corner of the header.
                if (state.showHeaderImage) {
                    Image(
                        painter = painterResource(2131230812),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.BottomEnd)
                    )
                }
            }

            // The start and end padding match the title's start padding, so the block lines up
            // with the header text.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = padding, top = Dimens.contentTopPadding, end = padding)
            ) {
                // When the content block is enabled, a Dorsalin placeholder view is shown.
                // Otherwise the state's banner text is shown in a TextCard.
                if (state.contentBlock.enabled) {
                    val localContext = LocalContext.current
                    // Keyed on the context, so the placeholder view is created once per context
                    // and not on every recomposition. The result is nullable, which is why the
                    // handler below reads behaviourCallback with ?..
                    val inAppPlaceholderView = remember(localContext) {
                        Dorsalin.getRenroLinBlocksPlaceholder(
                            state.dorsalinBannerId,
                            localContext,
                            RenroLinBlockPlaceholderConfiguration(true),
                        )
                    }
                    // Starts false, so ContentBlock is told to stay hidden until the handler
                    // reports that the block is visible.
                    val show = remember { mutableStateOf(false) }

                    // Built once with no keys. Its onVisibilityChange writes into show, and that
                    // write recomposes ContentBlock with the new value. Deep-link and URL events
                    // are routed to the matching actions methods.
                    val callbackHandler = remember {
                        ContentBlockCallbackHandler(
                            behaviourCallback = inAppPlaceholderView?.behaviourCallback,
                            onVisibilityChange = { visible: Boolean -> show.value = visible },
                            onDeepLink = actions::onDeeplinkActionClick,
                            onUrl = actions::onUrlActionClick,
                        )
                    }

                    ContentBlock(
                        show = show.value,
                        callbackHandler = callbackHandler,
                        view = inAppPlaceholderView
                    )
                } else {
                    // This branch runs when the content block is disabled. Tapping the card's info
                    // control goes to onBundlePlaceholderClick.
                    TextCard(
                        text = state.bannerText,
                        onInfoClick = actions::onBundlePlaceholderClick,
                        modifier = Modifier.padding(bottom = Dimens.smallPadding)
                    )
                }
            }
        }

        // The first card holds the account rows, and the same padding is used on all sides.
        CustomCard(
            modifier = Modifier.fillMaxWidth().padding(horizontal = padding, vertical = padding),
            shape = LocalAppShapes.current.card,
            content = { MenuAccountRows(actions) }
        )

        Spacer(modifier = Modifier.weight(1f))

        // The last card holds the app rows and uses the same shape and padding as the account
        // card.
        CustomCard(
            modifier = Modifier.fillMaxWidth().padding(horizontal = padding, vertical = padding),
            shape = LocalAppShapes.current.card,
            content = { MenuAppRows(actions) }
        )
    }
}


@Composable
fun PackageScreen(screen: BaseScreenComponent<*>, modifier: Modifier) {
    // state.value is read both for the content and for the dialog, so each new state recomposes
    // this function. The dialog therefore appears and disappears together with the state's
    // actionDialog.
    val state = screen.state.collectAsState()
    val context = LocalContext.current

    // The state must be a MenuViewState and the view model a MenuViewModel. If they are not, these
    // casts throw ClassCastException.
    PackageInfoContent(
        state = state.value as MenuViewState,
        actions = screen.viewModel as MenuViewModel,
        modifier = modifier
    )

    val events = screen.events
    // Keyed on the events object, so collection restarts only if that object changes, and it is
    // cancelled when the screen leaves composition. Each event is passed, together with the
    // current context, to handleScreenEvent.
    LaunchedEffect(events) {
        events.collect { event -> handleScreenEvent(event, context) }
    }
    (state.value as MenuViewState).actionDialog?.let { ActionDialog(it) }
}
