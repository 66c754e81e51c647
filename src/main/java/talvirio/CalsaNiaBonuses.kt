/*
 * Renders the bonus choice screen from CalsaNiaViewState and sends every tap to CalsaNiaActions;
 * it holds no state of its own. The top bar is always drawn. Below it, loading takes precedence,
 * then an error layout, then the content. The warning dialog and the error dialog are drawn
 * outside the column whenever their state fields ask for them, so they overlay whichever branch is
 * showing. BonusRow draws each choice, with or without a tap.
 */
package talvirio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.errorui.ErrorContent
import app.errorui.LoadingContent
import app.kaktus.mobil.android.R
import app.kaktus.mobil.feature.ui.obredex.ObreDexItem
import app.textfield.ActionButton
import app.textfield.AppTopBar
import calsania.CalsaNiaActions
import calsania.CalsaNiaViewState
import dialog.UiDialog
import dialogmapping.toDialogState
import formattedtext.toAnnotatedString
import usage.LoadingStatus

/**
 * The top-up bonuses, drawn plainly from the view state: the "no bonus" choice and each
 * bonus as a choice, the info row that opens more about bonuses, and the save button, which is on
 * only while the choice differs from the bonus the customer has.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CalsaNiaBonuses(viewState: CalsaNiaViewState, actions: CalsaNiaActions) {
    // The context and the bold style go to both toAnnotatedString calls below, for the subtitle
    // and the info text.
    val context = LocalContext.current
    val bold = SpanStyle(fontWeight = FontWeight.Bold)
    Column(Modifier.fillMaxSize()) {
        AppTopBar(title = stringResource(R.string.nav_tab_calsania))
        // A local copy, so the null check in the when branch can smart-cast it.
        val errorLayout = viewState.errorLayout
        // Branches are checked in order: while loading, the spinner shows even if errorLayout is
        // set, and the content appears only when neither applies.
        when {
            viewState.contentLoadingStatus == LoadingStatus.LOADING -> LoadingContent(Modifier.fillMaxWidth())
            errorLayout != null -> ErrorContent(errorLayout)
            else -> Column(
                Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
            ) {
                Text(viewState.subtitle.toAnnotatedString(bold, context, null))
                // The "no bonus" row stands chosen while no bonus is; it is not ordered itself.
                val noneChosen = viewState.items.none { it.isSelected }
                // E.g. with items A and B and neither selected, this row shows selected; once B is
                // selected, it shows unselected. A null onClick makes it untappable.
                viewState.minimumBonusItem.forEach { BonusRow(it.copy(isSelected = noneChosen), onClick = null) }
                // Each row passes its own item to onBonusSelected; the new selection comes back
                // only through the view state.
                viewState.items.forEach { item -> BonusRow(item) { actions.onBonusSelected(item) } }
                // The whole info row is the tap target, not just the icon.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable(onClick = actions::onMoreAboutBonuses)
                        .padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(Icons.Outlined.Info, contentDescription = stringResource(R.string.bonus_info_title))
                    Text(viewState.bonusInfoText.toAnnotatedString(bold, context, null), Modifier.padding(start = 8.dp))
                }
                // The button shows its own spinner from isButtonLoading and is enabled only while
                // isInitiated is true.
                ActionButton(
                    onClick = actions::onSave,
                    text = stringResource(R.string.save),
                    modifier = Modifier.fillMaxWidth(),
                    isLoading = viewState.isButtonLoading,
                    enabled = viewState.isInitiated,
                )
            }
        }
    }

    // There is no local visibility flag: dismissing or confirming must clear the state's flag for
    // the dialog to close.
    if (viewState.showBonusChangeWarning) {
        AlertDialog(
            onDismissRequest = actions::onDismissBonusChangeWarning,
            title = { Text(stringResource(R.string.warningDialogTitle)) },
            text = { Text(stringResource(R.string.warningDialogMessage)) },
            confirmButton = {
                TextButton(onClick = actions::onConfirmBonusChange) { Text(stringResource(R.string.warningDialogPositiveButton)) }
            },
            dismissButton = {
                TextButton(onClick = actions::onDismissBonusChangeWarning) { Text(stringResource(R.string.warningDialogNegativeButton)) }
            },
        )
    }
    // A local copy for the smart cast; the dialog state is rebuilt on each composition, with
    // onDismissErrorDialog as its dismiss action.
    val errorDialog = viewState.errorDialog
    if (errorDialog != null) {
        UiDialog(toDialogState(errorDialog, actions::onDismissErrorDialog), null)
    }
}

/** One choice: a radio button with the bonus's name; [onClick] null draws it without a tap. */
@Composable
private fun BonusRow(item: ObreDexItem, onClick: (() -> Unit)?) {
    // With a null onClick, the row gets no selectable modifier and so has no click, role or
    // disabled state; otherwise a disabled item is drawn but ignores taps.
    val rowModifier = if (onClick == null) Modifier else Modifier.selectable(
        selected = item.isSelected,
        enabled = !item.isDisabled,
        role = Role.RadioButton,
        onClick = onClick,
    )
    Row(
        rowModifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The radio button's own onClick is null, so the whole row is one tap target, handled by
        // its selectable.
        RadioButton(selected = item.isSelected, onClick = null)
        Text(item.title, Modifier.padding(start = 8.dp))
    }
}
