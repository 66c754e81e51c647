/*
 * Shows a scrollable modal bottom sheet with a title and a card holding two tappable option rows.
 * The entry composable observes the component's view state and remembers a sheet state that skips
 * the half-expanded stop. It uses the component's view model as the listener. The content forwards
 * each row tap to that listener, and sheet dismissal goes to the same listener's onDismiss. The
 * state is passed down but no field of it is read.
 */
package topup.bonuspicker.parts

import app.topup.bonuspickersheet.BonusPickerSheetComponent
import app.topup.bonuspickersheet.BonusPickerSheetState
import app.topup.bonuspickersheet.BonusPickerSheetListener
import app.textfield.CustomCard
import app.textfield.CustomModalBottomSheet
import app.ui.components.CardRow
import app.resources.MR
import app.theme2.AppTheme
import app.theme2.Dimens
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import dev.icerock.moko.resources.compose.stringResource

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun bonusPickerSheetScreen(screen: BonusPickerSheetComponent) {
	// Delegated read: any new viewState value recomposes this screen and the sheet content under
	// it.
	val state by screen.viewState.subscribeAsState()
	// Remembered across recompositions so the sheet keeps its expansion state; skipping the
	// partial stop means it opens at full height.
	val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
	val actions = screen.viewModel

	CustomModalBottomSheet(
		onDismiss = actions::onDismiss,
		sheetState = sheetState,
		modifier = Modifier,
	) {
		sheetContent(state, actions)
	}
}

@Composable
private fun sheetContent(
	state: BonusPickerSheetState,
	actions: BonusPickerSheetListener,
) {
	// Paints the theme background as a rectangle behind the column, so the card and text sit on a
	// flat surface inside the sheet.
	Box(modifier = Modifier.background(MaterialTheme.colorScheme.background, RectangleShape)) {
		// The scroll modifier comes before the horizontal padding, so the padded content scrolls
		// as one block when the sheet is shorter than its content.
		Column(
			modifier = Modifier
				.verticalScroll(rememberScrollState())
				.padding(horizontal = Dimens.spacing),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			Text(
				text = stringResource(MR.strings.bonus_picker_sheet_title),
				style = AppTheme.typography.title.copy(color = AppTheme.colors.textPrimary),
			)
			// An empty Spacer with top padding works as a fixed vertical gap of Dimens.spacing
			// between the title and the card.
			Spacer(modifier = Modifier.padding(top = Dimens.spacing))
			CustomCard(shape = AppTheme.shapes.card) {
				// Each lambda calls its listener method only on tap; nothing is invoked during
				// composition.
				CardRow(
					text = stringResource(MR.strings.bonus_picker_sheet_primary_option),
					onClick = { actions.onPrimaryOptionClick() },
				)
				CardRow(
					text = stringResource(MR.strings.bonus_picker_sheet_secondary_option),
					onClick = { actions.onSecondaryOptionClick() },
				)
			}
			// The trailing gap of Dimens.bottomSpacing sits inside the scrolling column, so the
			// last row can scroll clear of the sheet's bottom edge.
			Spacer(modifier = Modifier.padding(top = Dimens.bottomSpacing))
		}
	}
}
