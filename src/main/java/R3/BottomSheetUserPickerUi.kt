/*
 * Renders a modal bottom sheet where one of several users is picked and then confirmed.
 * BottomSheetUserPickerScreenUi collects the screen's view state and passes it to pickerSheet,
 * along with the screen's view model, which serves as the callbacks. pickerSheet wraps pickerList
 * in a fully expanded sheet. pickerList draws a title, one checkable row per user and a confirm
 * button. Taps, dismissal and confirmation go only to the callbacks, and checked marks change only
 * when new view state arrives, so the UI keeps no selection of its own.
 */
package R3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.bottomsheet.userpicker.BottomSheetUserPickerCallbacks
import app.bottomsheet.userpicker.BottomSheetUserPickerScreenComponent
import app.bottomsheet.userpicker.BottomSheetUserPickerView
import app.bottomsheet.userpicker.BottomSheetUserPickerViewState
import app.resources.ResourceRefs
import text.stringResource
import app.textfield.ActionButton as BaseButton
import app.textfield.CheckableDoubleRowItem
import app.textfield.CustomModalBottomSheet
import app.textfield.ui.InitialTextField
import app.theme2.Dimens
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography

@Composable
internal fun BottomSheetUserPickerScreenUi(
    screen: BottomSheetUserPickerScreenComponent,
) {
    // collectAsState with no initial value works only on a StateFlow, so the first frame uses the
    // flow's current value, and each later emission recomposes the sheet.
    val viewState by screen.viewState.collectAsState()
    pickerSheet(viewState = viewState, actions = screen.viewModel)
    // Keyed on the events flow, so collection starts once, restarts only if a different flow
    // instance is passed, and is cancelled when this leaves composition.
    LaunchedEffect(screen.events) {
        screen.events.collect { event ->
            when (event) {
                is BottomSheetUserPickerView.ConfirmAndClose ->  Unit
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun pickerSheet(
    viewState: BottomSheetUserPickerViewState,
    actions: BottomSheetUserPickerCallbacks,
) {
    // Skipping the partially expanded state makes the sheet open straight to full height, with no
    // half-open stop.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    CustomModalBottomSheet(
        onDismiss = actions::onDismiss,
        sheetState = state,
        modifier = Modifier,
        content = @Composable {
            pickerList(viewState, actions)
        },
    )
}

@Composable
private fun pickerList(
    viewState: BottomSheetUserPickerViewState,
    actions: BottomSheetUserPickerCallbacks,
) {
    // Remembered so the scroll position survives recomposition; verticalScroll lets a long user
    // list scroll inside the sheet instead of being cut off.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .padding(horizontal = Dimens.paddingLarge)
            .verticalScroll(scrollState),
    ) {
        Text(
            text = stringResource(ResourceRefs.picker_title),
            modifier = Modifier.padding(
                bottom = Dimens.paddingLarge,
            ),
            color = LocalWidgetColors.current.textPrimary,
            textAlign = TextAlign.Left,
            style = LocalWidgetTypography.current.heading2,
        )

        // Rows keep the order of viewState.users. The two calls differ by position: the primary
        // row passes only a title and ends with the label slot, while other rows pass a subtitle
        // and end with body typography. Editing the arguments must keep each call matching its
        // overload.
        viewState.users.forEach { item ->

            if(item.isPrimary) {
                // The label next to the primary user only appears when there is more than one user
                CheckableDoubleRowItem(
                    item.title,
                    item.isChecked,
                    true,
                    {
                        // The row does not toggle itself; its check mark is item.isChecked, so the
                        // callback must lead to a new view state for the mark to move.
                        actions.onUserSelected(item)
                    },
                    Modifier.padding(
                        bottom = Dimens.paddingMedium,
                    ),
                    null,
                    {
                        InitialTextField(item.initials, Modifier.size(Dimens.avatarSize), 18.sp)
                    },
                    if (viewState.users.size > 1) PickerComposables.checkableRowLabel else null,
                )
            } else {
                // For example, with three users, where the first is primary, that one takes the
                // branch above and shows the label, while the other two come here and show their
                // subtitle.
                CheckableDoubleRowItem(
                    item.title,
                    item.subtitle,
                    item.isChecked,
                    true,
                    {
                        actions.onUserSelected(item)
                    },
                    Modifier.padding(
                        bottom = Dimens.paddingMedium,
                    ),
                    null,
                    {
                        InitialTextField(item.initials, Modifier.size(Dimens.avatarSize), 18.sp)
                    },
                    LocalWidgetTypography.current.body,
                )
            }
        }

        // Only the container color differs when disabled; disabledContentColor repeats onPrimary,
        // so the text and icon keep one color in both states.
        BaseButton(
            colors = ButtonDefaults.buttonColors(
                containerColor = LocalWidgetColors.current.primary,
                contentColor = LocalWidgetColors.current.onPrimary,
                disabledContainerColor = LocalWidgetColors.current.primaryDisabled,
                disabledContentColor = LocalWidgetColors.current.onPrimary,
            ),
            text = stringResource(ResourceRefs.picker_confirm_button_text),
            modifier = Modifier
                .padding(top = Dimens.paddingLarge, bottom = Dimens.paddingLarge)
                .fillMaxWidth(),
            onClick = actions::onConfirm,
            leadingIcon = PickerComposables.buttonContent,
        )

    }
}
