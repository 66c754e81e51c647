/*
 * Builds the tariff settings screen from a TariffComponent: ZenlaVoScreenUi reads the component's
 * state flow and view model, then shows loading, error or the main content. The content is a top
 * bar over a pull-to-refresh scroll column that stacks a status card, a details card, a
 * status-dependent card and the tariff actions. Every card gets the same PaymentState and
 * PaymentViewModel, and user actions go back as view model calls: back, refresh, retry and,
 * through the notice card, change of tariff. Screen events are collected for as long as the screen
 * stays in composition.
 */
package app.favorites.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.errorui.ErrorContent
import app.errorui.LoadingContent
import app.payment.PaymentState
import app.payment.PaymentViewModel
import app.resources.ResourceRefs
import text.stringResource
import text.resolveText as textResource
import app.tariff.TariffComponent
import app.tariff.TariffStatus
import app.textfield.CustomCard
import app.textfield.TopBarTitle
import app.theme2.Dimens
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetShapes
import app.theme2.LocalWidgetTypography
import app.theme2.titleStyle
import app.ui.arch.LoadState
import kotlinx.coroutines.flow.StateFlow

/**
 * Карточка настроек тарифа.
 */
@Composable
fun ZenlaVoScaffold(
  state: PaymentState,
  viewModel: PaymentViewModel,
) {
  CustomCard(
    modifier = Modifier
      .fillMaxWidth()
      .padding(Dimens.medium),
    shape = LocalWidgetShapes.current.card,
  ) {
    Text(
      text = textResource(state.tariff.status.label),
      style = LocalWidgetTypography.current.titleStyle,
      color = LocalWidgetColors.current.textPrimary,
    )
  }
}

/**
 * Контент настроек тарифа:
 * - верхняя панель с кнопкой «Назад»
 * - содержимое с обновлением жестом
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZenlaVoContent(
  state: PaymentState,
  events: PaymentViewModel,
  padding: Modifier,
) {
  Column {
    TopBarTitle(
      title = stringResource(ResourceRefs.zenlaVoTitle),
      onBackClick = events::onBack,
    )
    // isRefreshing is true only for LoadState.REFRESHING. A pull calls onRefresh, and the
    // indicator stays until the view model moves loadState off REFRESHING.
    PullToRefreshBox(
      isRefreshing = state.loadState == LoadState.REFRESHING,
      onRefresh = events::onRefresh,
      state = rememberPullToRefreshState(),
    ) {
      // The padding parameter is a Modifier applied to the column holding all three cards.
      // It scrolls since the tariff's own controls (ZenlaVoTariffActions) follow the three cards.
      Column(modifier = padding.verticalScroll(rememberScrollState())) {
        ZenlaVoScaffold(state, events)
        ZenlaVoOptionsCard(state, events)
        ZenlaVoStateContent(state, events)
        ZenlaVoTariffActions(state, events)
      }
    }
  }
}

@Composable
fun ZenlaVoOptionsCard(
  state: PaymentState,
  viewModel: PaymentViewModel,
) {
  // Shows the details as plain text. A null details value gives an empty card that still keeps its
  // padding.
  CustomCard(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = Dimens.medium)
      .padding(top = Dimens.medium),
  ) {
    Text(
      modifier = Modifier.padding(Dimens.medium),
      text = state.tariff.details ?: "",
      style = LocalWidgetTypography.current.titleStyle,
      color = LocalWidgetColors.current.textPrimary,
    )
  }
}

@Composable
fun ZenlaVoMessage(
  state: PaymentState,
  viewModel: PaymentViewModel,
  title: String,
  modifier: Modifier,
) {
  // The caller's modifier comes first, so anything it sets is applied outside the card's own width
  // and padding.
  CustomCard(
    modifier = modifier
      .fillMaxWidth()
      .padding(horizontal = Dimens.medium)
      .padding(top = Dimens.medium),
  ) {
    Text(
      modifier = Modifier.padding(Dimens.medium),
      text = title,
      style = LocalWidgetTypography.current.titleStyle,
      color = LocalWidgetColors.current.textPrimary,
    )
  }
}

/**
 * Same layout as ZenlaVoMessage, but it takes no view model, so nothing in this card can raise an
 * event.
 */
@Composable
fun ZenlaVoInfo(
  state: PaymentState,
  title: String,
  modifier: Modifier,
) {
  CustomCard(
    modifier = modifier
      .fillMaxWidth()
      .padding(horizontal = Dimens.medium)
      .padding(top = Dimens.medium),
  ) {
    Text(
      modifier = Modifier.padding(Dimens.medium),
      text = title,
      style = LocalWidgetTypography.current.titleStyle,
      color = LocalWidgetColors.current.textPrimary,
    )
  }
}

@Composable
fun ZenlaVoNotice(
  state: PaymentState,
  viewModel: PaymentViewModel,
  title: String,
  modifier: Modifier,
) {
  CustomCard(
    modifier = modifier
      .fillMaxWidth()
      .padding(horizontal = Dimens.medium)
      .padding(top = Dimens.medium),
  ) {
    // Unlike the other status cards, this one draws the full status body, including the
    // change-tariff button.
    CustomCardContent2(state, viewModel, title)
  }
}

/**
 * Карточка статуса тарифа в зависимости от его состояния.
 */
@Composable
fun ZenlaVoStateContent(
  state: PaymentState,
  viewModel: PaymentViewModel,
) {
  val status = state.tariff.status
  // Example: status PaymentCheckingProgress draws ZenlaVoInfo with its resolved label, while
  // PaymentOptionsContent draws ZenlaVoNotice, the only branch with the change-tariff button.
  when (status) {
    TariffStatus.PaymentOptionsContent ->
      ZenlaVoNotice(state, viewModel, textResource(status.label), Modifier)
    TariffStatus.ZenlaVoDetails ->
      ZenlaVoMessage(state, viewModel, textResource(status.label), Modifier)
    TariffStatus.PaymentCheckingProgress ->
      ZenlaVoInfo(state, textResource(status.label), Modifier)
  }
}

/**
 * Основной экранный компонент настроек тарифа.
 */
@Composable
internal fun ZenlaVoScreenUi(
  screen: TariffComponent,
  modifier: Modifier,
) {
  // The settings kind of the component holds the settings view model and its state.
  val state by (screen.stateFlow as StateFlow<PaymentState>).collectAsState()
  // Both casts assume the component carries payment state and a PaymentViewModel. Any other type
  // throws ClassCastException during composition.
  val viewModel = screen.viewModel as PaymentViewModel

  // Branches are checked in order. LOADING shows LoadingContent even when an error is set, and a
  // set error hides the content even during REFRESHING.
  when {
    state.loadState == LoadState.LOADING -> {
      LoadingContent()
    }
    state.error != null -> {
      ErrorContent(error = state.error!!, onRetry = viewModel::onRetry)
    }
    else -> {
      ZenlaVoContent(state = state, events = viewModel, padding = modifier)
    }
  }

  // События экрана собираются, но пока не обрабатываются.
  val events = screen.events
  // Keyed on the events object, the collector restarts only if the component hands out a different
  // events object, and it is cancelled when this composable leaves composition.
  LaunchedEffect(events) {
    events.collect { }
  }
}
