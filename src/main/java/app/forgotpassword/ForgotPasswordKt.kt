/*
 * Renders an order summary payment screen in Compose. ScreenRoute collects the component's state
 * and hands it, with the component's view model as the callbacks, to ScreenContent. ScreenRoute
 * also runs one-off events and an error dialog on its own. ScreenContent picks at most one layout
 * by a fixed priority, and only the idle or refreshing case reaches the pull-to-refresh column
 * with its collapsing top bar. ItemList, ContentSection and Footer build parts of that content
 * from the same view state and report user choices through the callbacks, which must produce new
 * state for a selection or checkbox to change on screen.
 */
package app.forgotpassword

import alerts.showDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import com.google.android.gms.internal.measurement.asComposeSpacer
import components.CheckableItem
import app.textfield.TextFieldWithStateAndLayout as InputField
import app.textfield.TextFieldColors as InputFieldColors
import app.textfield.ErrorState as InputFieldState
import app.textfield.LabeledCheckbox
import app.textfield.LabeledCheckboxWithTooltip
import components.CheckableItem as PaymentMethodItem
import app.textfield.AppTopBar as ScreenTopBar
import dialogs.AppErrorDialog
import dialogs.AppSuccessDialog
import errordialog.toDialogModel
import info.InfoItemList
import layouts.LoadingLayout
import layouts.RetryLayout
import usage.LoadingStatus
import garrarex.OrderSummaryCallbacks
import garrarex.OrderSummaryComponent
import garrarex.OrderSummaryViewState
import ordersummary.PaymentMethod
import payment.PaymentScreenState
import app.resources.ResourceRefs
import state.collectAsState
import lambdas.ComposeStrings
import text.resolveText as ComposeText
import testtags.TestTagRefs
import text.resourceText as textResource
import app.theme2.Dimens as Spacing
import app.theme2.WidgetTheme
import zenrelio.onConfirm

@Composable
public fun ScreenContent(
  viewState: OrderSummaryViewState,
  callbacks: OrderSummaryCallbacks,
  modifier: Modifier,
) {
  // Branch order sets priority: a SUCCESS or ERROR payment state wins over any loading status, so
  // a payment result shows even while content is loading, and loading wins over an error layout. A
  // state matching none of the branches composes nothing.
  when {
    viewState.paymentScreenState == PaymentScreenState.SUCCESS -> {
      AppSuccessDialog(callbacks::onConfirm, modifier)
      return
    }

    viewState.paymentScreenState == PaymentScreenState.ERROR -> {
      // Title and message are fixed resources, so no details from the view state appear in this
      // dialog.
      AppErrorDialog(
          title = ComposeStrings(ResourceRefs.paymentErrorTitle),
          message = ComposeStrings(ResourceRefs.paymentErrorMessage),
          onDismiss = callbacks::onDismissErrorDialog,
          tag = null,
      )
      return
    }

    viewState.contentLoadingStatus == LoadingStatus.LOADING -> {
      LoadingLayout(modifier, callbacks::onBack)
      return
    }

    viewState.errorLayout != null -> {
      RetryLayout(viewState.errorLayout!!, modifier, callbacks::onTryAgain, callbacks::onBack)
      return
    }

    // IDLE and REFRESHING share one layout and differ only in whether the pull indicator is shown,
    // which PullRefreshContent decides.
    viewState.contentLoadingStatus == LoadingStatus.REFRESHING
        || viewState.contentLoadingStatus == LoadingStatus.IDLE -> {
      PullRefreshContent(viewState, callbacks, modifier)
    }
  }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun PullRefreshContent(
  viewState: OrderSummaryViewState,
  callbacks: OrderSummaryCallbacks,
  modifier: Modifier,
) {
  // One remembered scroll behavior is shared: the top bar reads it and the Column feeds it nested
  // scroll events, so scrolling the content collapses the bar fully and it expands again only once
  // the content is back at its top.
  val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
  Column(modifier.nestedScroll(scrollBehavior.nestedScrollConnection)) {
    ScreenTopBar(
        title = ComposeStrings(ResourceRefs.orderSummaryTitle),
        scrollBehavior = scrollBehavior,
        containerColor = WidgetTheme.colors.background,
        contentColor = WidgetTheme.colors.textPrimary,
        onBack = callbacks::onBack
    )

    val pullRefreshState = rememberPullToRefreshState()
    // The indicator follows state only: it shows while the status is REFRESHING, and a pull just
    // calls onRefresh, which has to switch the status for the indicator to appear.
    PullToRefreshBox(
        isRefreshing = viewState.contentLoadingStatus == LoadingStatus.REFRESHING,
        onRefresh = callbacks::onRefresh,
        state = pullRefreshState,
    ) {
      PullToRefreshContent(viewState, callbacks)
    }
  }
}

@Composable
public fun ScreenRoute(
  screen: OrderSummaryComponent,
  modifier: Modifier
) {
  // Each new state emission recomposes ScreenRoute and passes the fresh value down to
  // ScreenContent.
  val flow = screen.state.collectAsState()
  val context = LocalContext.current
  val viewState = flow.value

  // screen.viewModel serves as the callbacks object for every action raised inside ScreenContent.
  ScreenContent(viewState, screen.viewModel, modifier.asComposeSpacer)

  // One-off events of the screen are handled while it is in the composition
  val events = screen.events
  // Keyed on the events instance, collection keeps running across recompositions and restarts only
  // if screen.events returns a different object; it stops when ScreenRoute leaves the composition.
  LaunchedEffect(events) {
    events.collect { event -> event.handle(context) }
  }

  // showDialog is called on every recomposition while errorDialog is non-null, so the dialog stays
  // requested until the state clears it; confirm and dismiss pass the dialog's value to the view
  // model.
  if (flow.value.errorDialog != null) {
    val error = flow.value.errorDialog!!
    showDialog(
        toDialogModel(
            error,
            { screen.viewModel.errorDialogConfirmed(it) },
            textResource(ResourceRefs.dialogConfirm),
            { screen.viewModel.errorDialogDismissed(it) },
            textResource(ResourceRefs.dialogDismiss),
        ),
        null,
    )
  }
}

@Composable
public fun ItemList(viewState: OrderSummaryViewState, callbacks: OrderSummaryCallbacks) {
  // Rows follow the order of availablePaymentMethods, so a method missing from that list gets no
  // row even when it is the selected one.
  for (paymentMethod in viewState.availablePaymentMethods) {
    val selectedPaymentMethod = viewState.selectedPaymentMethod
    // Each row compares itself to the single selectedPaymentMethod, so at most one row is checked,
    // and none if the selection matches no listed method. Methods other than CARD, CASH and WALLET
    // fall to the else branch and get no row.
    when (paymentMethod) {
      PaymentMethod.CARD,
      ->
        CheckableItem(
            title = ComposeText(paymentMethod.title),
            isChecked = paymentMethod == selectedPaymentMethod,
            onItemClicked = { callbacks.onPaymentMethodSelected(paymentMethod) },
            modifier = Modifier.padding(bottom = Spacing.itemGap).padding(horizontal = Spacing.horizontal),
            // The email input is only shown under the selected card method when an email is required
            content = if (paymentMethod == selectedPaymentMethod &&
                viewState.requireEmailForCardPayment) {
              {
                Text(
                    ComposeStrings(ResourceRefs.emailSectionTitle),
                    style = WidgetTheme.typography.label,
                    color = WidgetTheme.colors.textSecondary,
                    modifier = Modifier.padding(
                        start = Spacing.horizontal,
                        top = Spacing.horizontal,
                        end = Spacing.horizontal,
                    ),
                )
                // The field is controlled: it shows viewState.emailField and each edit goes to
                // onEmailChanged. The error message and the error flag come from separate state
                // fields and are passed together.
                InputField(
                    value = viewState.emailField,
                    onValueChange = callbacks::onEmailChanged,
                    colors = InputFieldColors.defaults(),
                    modifier = Modifier
                        .padding(Spacing.horizontal)
                        .testTag(ComposeStrings(TestTagRefs.emailField)),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.None,
                        keyboardType = KeyboardType.Email,
                    ),
                    state = InputFieldState.of(
                        viewState.emailFieldError?.let { ComposeText(it) } ?: "",
                        viewState.isEmailFieldError,
                    ),
                    label = ComposeStrings(ResourceRefs.emailFieldLabel),
                )
              }
            } else {
              // Without content the CARD row looks like the WALLET row, for example while another
              // method is selected.
              null
            },
        )

      // Cash shows the loaded credit under its title, and the payment-method error, when present, as a
      // sub-description on this row only.
      PaymentMethod.CASH ->
        PaymentMethodItem(
            title = ComposeText(paymentMethod.title),
            isChecked = paymentMethod == selectedPaymentMethod,
            subTitle = ComposeText(viewState.creditAmount),
            subDescription = viewState.paymentMethodError?.let { ComposeText(it) }?.let { AnnotatedString(it) },
            modifier = Modifier.padding(bottom = Spacing.itemGap).padding(horizontal = Spacing.horizontal),
            onItemClicked = {
              callbacks.onPaymentMethodSelected(paymentMethod)
            },
        )

      // The wallet row carries no subtitle, description or extra content.
      PaymentMethod.WALLET ->
        CheckableItem(
            title = ComposeText(paymentMethod.title),
            isChecked = paymentMethod == selectedPaymentMethod,
            onItemClicked = { callbacks.onPaymentMethodSelected(paymentMethod) },
            modifier = Modifier.padding(bottom = Spacing.itemGap).padding(horizontal = Spacing.horizontal),
        )

      // CASH and WALLET name CREDIT and APPLE_GOOGLE_PAY, so every method has its row above.
      else -> Unit
    }
  }
}

@Composable
public fun ContentSection(
  viewState: OrderSummaryViewState,
  callbacks: OrderSummaryCallbacks,
  modifier: Modifier
) {
  // The two CARD blocks split on requireSavedCard, so at most one save-card checkbox shows, and
  // none for other methods. Example: CARD with requireSavedCard true gives the plain checkbox plus
  // cardError when present; false gives the tooltip variant, which never shows cardError.
  if (viewState.selectedPaymentMethod == PaymentMethod.CARD && viewState.requireSavedCard) {
    // isChecked comes from isCardSaved, so a tap changes the box only after onSaveCardChanged
    // leads to new state.
    LabeledCheckbox(
        label = ComposeText(viewState.savedCardHint),
        isChecked = viewState.isCardSaved,
        onCheckedChange = { callbacks.onSaveCardChanged(it) },
        modifier = modifier,
        testTag = ComposeStrings(TestTagRefs.saveCardCheckbox),
    )
    if (viewState.cardError != null) {
      Text(
          ComposeText(viewState.cardError!!),
          style = WidgetTheme.typography.caption,
          color = WidgetTheme.colors.error,
          modifier = Modifier.padding(horizontal = Spacing.horizontal).padding(top = Spacing.itemGap),
      )
    }
  }

  if (viewState.selectedPaymentMethod == PaymentMethod.CARD && !viewState.requireSavedCard) {
    LabeledCheckboxWithTooltip(
        label = ComposeText(viewState.savedCardHint),
        tooltipText = ComposeStrings(ResourceRefs.saveCardTooltip),
        tooltipIcon = { Icon(Icons.Outlined.Info, contentDescription = null) },
        isChecked = viewState.isCardSaved,
        onCheckedChange = { callbacks.onSaveCardChanged(it) },
        modifier = modifier,
    )
  }
}

@Composable
public fun Footer(
  viewState: OrderSummaryViewState,
  modifier: Modifier = Modifier
) {
  // The background is applied before the paddings, so its color also fills the bottom and side
  // padding around the info items.
  Column(
      modifier
          .background(WidgetTheme.colors.background, RectangleShape)
          .padding(bottom = Spacing.footerBottom)
          .padding(horizontal = Spacing.horizontal)
  ) {
    // infoItems and totalPrice are passed unchanged, and InfoItemList decides how they are laid
    // out.
    InfoItemList(viewState.infoItems, viewState.totalPrice)
  }
}
