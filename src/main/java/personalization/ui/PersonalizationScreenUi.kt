/*
 * Builds the dashboard personalisation screen, where the user reorders tools, toggles the
 * data-roaming option and saves. PersonalizationScreen collects the component's state flow and
 * shows a loading view, an error view or the full screen; the full screen sends every user action
 * to the component's view model and shows whatever state comes back. The list and the
 * drag-to-reorder state share one LazyListState, so drag positions match list positions.
 */
package personalization.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import app.errorui.ErrorAction
import app.errorui.ErrorContent
import ui.arch.EventsEffect
import app.roaming.result.RoamingResultFactory
import app.textfield.ActionButton
import app.textfield.LabeledCheckbox
import app.textfield.Separator
import app.textfield.TitleWithSubtitle
import app.theme2.Dimens
import app.theme2.WidgetTheme
import app.theme2.dropShadow
import dashboard.personalisation.DashboardPersonalisationComponent
import dashboard.personalisation.DashboardPersonalisationEvent
import dashboard.personalisation.DashboardPersonalisationViewActions
import dashboard.personalisation.DashboardPersonalisationViewState
import sh.calvin.reorderable.rememberReorderableLazyListState
import dialog.UiDialog
import ui.state.LoadingState

/**
 * Opt-in is needed because the collapsing title uses experimental Material 3 top-app-bar scroll
 * APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PersonalizationScreenUi(
	viewState: DashboardPersonalisationViewState,
	actions: DashboardPersonalisationViewActions,
	modifier: Modifier = Modifier,
) {
	val lazyListState = rememberLazyListState()
	// The from and to indices are positions in the whole LazyColumn, so any item placed ahead of
	// the tools would shift them.
	val reorderableLazyListState = rememberReorderableLazyListState(lazyListState) { from, to ->
		actions.onMove(from.index, to.index)
	}

	// The caller's modifier is applied to the LazyColumn, not to this outer Box, which always
	// fills the screen.
	Box(modifier = Modifier.fillMaxSize()) {
		// Save button pinned to the bottom of the screen
		Box(
			modifier = Modifier
				.align(Alignment.BottomCenter)
				.fillMaxWidth()
				.background(WidgetTheme.colors.background)
				.height(Dimens.bottomSpacing)
				.dropShadow(
					color = Color.Black.copy(alpha = 0.03f),
					shape = WidgetTheme.shapes.small,
					offsetY = -Dimens.shadowOffset,
				),
		) {
			// While isSaveLoading is true the button shows its loading state.
			ActionButton(
				onClick = actions::onSave,
				text = stringResource(widget.dashboard.R.string.save),
				modifier = Modifier
					.fillMaxWidth()
					.padding(horizontal = Dimens.itemSpacing)
					.padding(top = Dimens.itemSpacing, bottom = Dimens.smallSpacing),
				isLoading = viewState.isSaveLoading,
			)
		}

		// The bottom padding equals the save bar's height, so the last list rows are not hidden
		// behind the pinned bar.
		Column(
			modifier = Modifier.padding(bottom = Dimens.bottomSpacing),
		) {
			val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
			// With this nested-scroll connection, scrolling the list first collapses the title
			// until it is fully hidden, and it expands again only when the list returns to its
			// top.
			Column(
				modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
			) {
				TitleWithSubtitle(
					title = stringResource(widget.dashboard.R.string.settings_personalize_tools),
					subtitle = stringResource(widget.dashboard.R.string.settings_personalize_tools_subtitle),
					scrollBehavior = scrollBehavior,
					onBackClick = actions::onBack,
				)
				LazyColumn(
					modifier = modifier.fillMaxWidth(),
					state = lazyListState,
				) {
					toolItems(viewState, reorderableLazyListState, actions)
					// The roaming section is one trailing item, so it scrolls after the tools and
					// is not part of the reorderable rows.
					item { DataRoamingSection(viewState, actions) }
				}
			}
		}
	}
}

@Composable
fun DataRoamingSection(viewState: DashboardPersonalisationViewState,
					   actions: DashboardPersonalisationViewActions) {
	// Content is spaced by itemSpacing in addition to the explicit spacers.
	Column(
		modifier = Modifier.padding(horizontal = Dimens.itemSpacing).fillMaxWidth(),
		verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
	) {
		Spacer(Modifier.height(Dimens.sectionSpacing))
		Text(
			text = stringResource(widget.dashboard.R.string.settings_personalize_other),
			color = WidgetTheme.colors.textSecondary,
			style = WidgetTheme.typography.sectionTitle,
		)
		Separator()
		LabeledCheckbox(
			label = stringResource(widget.dashboard.R.string.settings_personalize_show_data_roaming),
			isChecked = viewState.showDataRoaming,
			onCheckedChange = actions::setShowDataRoaming,
			modifier = Modifier.height(Dimens.sectionSpacing),
		)
		Separator()
		Spacer(Modifier.height(Dimens.mediumSpacing))
		// The dialog is shown only while the state holds an error, and dismissing it goes back
		// through the view model.
		viewState.errorDialog?.let { errorDialog ->
			UiDialog(
				error = RoamingResultFactory.createFromError(errorDialog, actions::dismissErrorDialog),
			)
		}
	}
}

@Composable
fun PersonalizationScreen(
	screen: DashboardPersonalisationComponent,
	modifier: Modifier = Modifier,
) {
	val viewState by screen.stateFlow.collectAsState()
	val viewActions = screen.viewModel

	// Branches are checked in order: loading wins over an error layout, and the main UI shows only
	// when neither applies.
	when {
		viewState.loadingState == LoadingState.LOADING -> {
			ErrorAction(onBack = viewActions::onBack)
		}
		viewState.errorLayout != null -> {
			ErrorContent(
				error = viewState.errorLayout!!,
				onRetry = viewActions::onRetry,
				onBack = viewActions::onBack
			)
		}
		else -> {
			PersonalizationScreenUi(
				viewState = viewState,
				actions = viewActions,
				modifier = modifier
			)
		}
	}

	EventsEffect<DashboardPersonalisationEvent>(screen.events) {
		// This screen reacts to no one-off events.
	}
}
