/*
 * Renders a consents screen from a component's state flow and sends user input back through its
 * actions. ConsentsScreenUi collects state, hands it to ConsentsStateContent, which picks a
 * loading, error or content view by status, and separately listens for one-off effects, opening
 * any OpenConsentsWebViewEvent URL in a Custom Tab. ConsentsContent draws one card per consent
 * under a pinned top bar that shares the body's nested scroll, followed by an accept-all button.
 */
package consents3

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.textfield.ActionButton
import app.textfield.CustomCard
import app.textfield.LabeledCheckbox
import app.textfield.AppTopBar as TitleWithSubtitle
import consents.ConsentsActions
import consents.ConsentsComponent
import consents.ConsentsComponentBase
import consents.OpenConsentsWebViewEvent
import consentsfeature.ConsentsData
import effects.EventsEffect
import usage.LoadingStatus
import text.asString
import text.stringResource
import app.resources.ResourceRefs
import app.errorui.ErrorAction
import app.errorui.ErrorContent
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalColors
import app.theme2.LocalWidgetTypography as LocalTypography
import app.theme2.labelStyle
import app.theme2.bodyStyle

@Composable
fun ConsentsScreenUi(
    screen: ConsentsComponent,
    modifier: Modifier,
) {
    // Each new state emitted by the component recomposes the screen; collection pauses while the
    // lifecycle is below STARTED.
    val state by screen.state.collectAsStateWithLifecycle()
    // The context is read here because the effect lambda is not composable; it is needed both to
    // resolve the event's URL and to launch the tab.
    val context = LocalContext.current
    ConsentsStateContent(
        viewState = state,
        actions = screen.viewModel,
        modifier = modifier,
    )

    // Consent links are opened in a Custom Tab
    EventsEffect(screen.effects) { event: ConsentsComponentBase ->
      if (event is OpenConsentsWebViewEvent) {
        // A default Custom Tab with no styling; the URL is resolved against the context to a
        // string before Uri.parse.
        CustomTabsIntent.Builder().build().let {
          it.launchUrl(
            context,
            Uri.parse(event.url.resolve(context)),
          )
        }
      }
    }
}

@Composable
fun ConsentsStateContent(
    viewState: ConsentsData,
    actions: ConsentsActions,
    modifier: Modifier,
) {
  when (viewState.status) {
    // In the loading branch only the modifier is passed, so neither the error nor the consents
    // list is read.
    LoadingStatus.LOADING -> ErrorAction(modifier)
    else -> {
      val error = viewState.error
      // The error wins over status: for example, status IDLE with a non-null error shows
      // ErrorContent. The local val allows the smart cast.
      if (error != null) {
        ErrorContent(
          error = error,
          modifier = modifier,
          onTryAgain = actions::onTryAgain,
        )
      } else if (viewState.status == LoadingStatus.IDLE || viewState.status == LoadingStatus.REFRESHING) {
        // Content appears only for IDLE or REFRESHING; any other status without an error composes
        // nothing here.
        ConsentsContent(
          viewState = viewState,
          actions = actions,
          modifier = modifier,
        )
      }
    }
  }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConsentsContent(
    viewState: ConsentsData,
    actions: ConsentsActions,
    modifier: Modifier,
) {
  // The scroll connection is attached to the outer column so that scrolling in the inner column is
  // reported to the top bar.
  val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
  Column(modifier.nestedScroll(scrollBehavior.nestedScrollConnection)) {
    TitleWithSubtitle(
      title = stringResource(ResourceRefs.strings.consents),
      scrollBehavior = scrollBehavior,
      onBack = actions::navigateBackToMenu,
    )

    // The list is a plain Column, not lazy, so every consent card is composed at once and scrolls
    // together with the button.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
      for (consent in viewState.consents) {
        CustomCard(
          modifier = Modifier.padding(horizontal = Dimens.large).padding(bottom = Dimens.medium),
        ) {
          // The checkbox shows the approval from state; a tap only reports the consent and new
          // value, so the mark changes once updated state arrives.
          LabeledCheckbox(
            label = consent.title.asString(),
            checked = consent.approval,
            onCheckedChange = { checked -> actions.onConsentToggled(consent, checked) },
            modifier = Modifier.padding(horizontal = Dimens.large).padding(top = Dimens.xl),
          )
          Spacer(Modifier.height(Dimens.small))

          Text(
            text = consent.description.asString(),
            modifier = Modifier.padding(horizontal = Dimens.large),
            color = LocalColors.current.color26,
            style = LocalTypography.current.bodyStyle,
          )

          // The read-more link exists only for consents with a mobileProfile; tapping it passes
          // the whole consent to openDetails.
          if (consent.mobileProfile != null) {
            Spacer(Modifier.height(Dimens.small))
            Text(
              text = stringResource(ResourceRefs.strings.read_more),
              modifier = Modifier
                .padding(horizontal = Dimens.large)
                .clickable(onClick = { actions.openDetails(consent) }),
              color = LocalColors.current.color37,
              style = LocalTypography.current.labelStyle,
            )
          }
          Spacer(Modifier.height(Dimens.xl))
        }
      }

      // The accept-all button sits after the loop inside the scrolling column, so with a long list
      // it is reached only by scrolling to the end.
      ActionButton(
        onClick = actions::onAcceptAll,
        text = stringResource(ResourceRefs.strings.accept_all),
        modifier = Modifier
          .fillMaxWidth()
          .padding(top = Dimens.medium, bottom = Dimens.small)
          .padding(horizontal = Dimens.large),
      )
    }
  }
}
