/*
 * Renders the widget configuration screen. Screen collects the component's state and shows exactly
 * one of an error layout, a logout error whose retry opens the app, a loading view, or Content,
 * and it also collects the component's events with the host activity. Content stacks a collapsing
 * title bar, a description and a lazy list of configuration items above a confirm button that
 * animates in and out.
 */
package ui.screen

import activity.BaseWidgetConfigurationActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.navigationBarsPadding
import usage.LoadingStatus
import app.textfield.AppTopBar as CollapsingTitleBar
import text.stringResource
import dev.icerock.moko.resources.desc.desc
import app.errorui.ErrorAction
import app.errorui.ErrorContent
import resources.Resource
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalColors
import app.theme2.LocalWidgetTypography as LocalTypography
import app.widgetconfig.WidgetConfigComponent
import app.widgetconfig.WidgetConfigView
import app.widgetconfig.WidgetConfigViewState
import app.widgetconfig.WidgetConfigViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Content(
	state: WidgetConfigViewState,
	view: WidgetConfigView,
	modifier: Modifier
) {
	Column(modifier = modifier.navigationBarsPadding()) {
		// The nested scroll connection lets list scrolling collapse the title bar until it exits;
		// the remembered bar state survives recomposition.
		val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
		// weight(1f) gives this column all height the confirm button leaves free, keeping the
		// button pinned at the bottom.
		Column(modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection).weight(1f)) {
			CollapsingTitleBar(
				title = stringResource(Resource.string.widget_config_title),
				scrollBehavior = scrollBehavior,
				containerColor = LocalColors.current.background,
				contentColor = LocalColors.current.onBackground,
				onBack = view::onBack
			)
			Text(
				text = stringResource(Resource.string.widget_config_desc),
				modifier = Modifier.padding(horizontal = Dimens.paddingHorizontal, vertical = Dimens.paddingVertical),
				color = LocalColors.current.textSecondary,
				style = LocalTypography.current.body
			)
			LazyColumn(
				contentPadding = PaddingValues(1.dp),
				verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
			) {
				widgetConfigItems(state, view)
			}
		}

		// Animates the confirm button in and out as showConfirmButton changes.
		AnimatedVisibility(visible = state.showConfirmButton) {
			ConfirmButton(view)
		}
	}
}

@Composable
fun Screen(
	screen: WidgetConfigComponent,
	modifier: Modifier
) {
	val state by screen.stateFlow.collectAsState()
	// Both casts throw ClassCastException if the host is not a BaseWidgetConfigurationActivity or
	// the component's view model has another type.
	val activity = LocalContext.current as BaseWidgetConfigurationActivity
	val viewModel = screen.viewModel as WidgetConfigViewModel
	val layout = state.errorLayout
	val error = state.userLogoutError

	// Branches are checked in order, so an error layout wins over a logout error, and either hides
	// the loading view and content.
	when {
		layout != null -> {
			ErrorContent(
				error = layout,
				onRetry = viewModel::onRetry,
				onBack = viewModel::onBack
			)
		}

		error != null -> {
			ErrorContent(
				error = error,
				onRetry = viewModel::onNavigateToApp,
				onBack = viewModel::onBack,
				retryText = Resource.string.open_app.desc()
			)
		}

		state.contentLoadingStatus == LoadingStatus.LOADING -> {
			ErrorAction()
		}

		else -> {
			// The view model is passed as the view that receives Content's callbacks.
			Content(state, viewModel, modifier)
		}
	}

	// Keyed on the channel, so collection restarts only when the component supplies a different
	// channel, not on recomposition.
	LaunchedEffect(screen.eventChannel) {
		screen.eventChannel.collectAsEvents(
			activity = activity,
			onEvent = WidgetConfigEventsEffect()
		)
	}
}
