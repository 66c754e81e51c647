/*
 * Shows security questions in a modal bottom sheet. The component's question flow is collected as
 * state and drawn as a scrollable column of selectable text items. Tapping an item forwards that
 * question to the view model, and dismissing the sheet calls the view model's onDismiss. A side
 * effect collects the component's selectedState stream for as long as the composable stays in
 * composition.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui.securityquestion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.textfield.CustomModalBottomSheet
import app.textfield.showTextItem
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalColorPalette
import material.rememberSheetState
import scrolling.attachScroll
import scrolling.rememberScrollHandle
import ralsatia.BottomSheetObvoFenComponent
import ralsatia.ObvoFenEvent
import ralsatia.ObvoFenOutput
import ralsatia.ObvoFenViewState
import state.collectState

@Composable
fun BottomSheetSecurityQuestionScreenUi(
    screen: BottomSheetObvoFenComponent
) {

    val questions = screen.questionsFlow.collectState()
    val bottomSheetState = rememberSheetState(true)
    val viewModel = screen.viewModel

    CustomModalBottomSheet(
        onDismiss = viewModel::onDismiss,
        sheetState = bottomSheetState,
        modifier = Modifier,
        content = { SecurityQuestionList(questions.value, viewModel) }
    )

    // Keyed on the flow instance, the collecting coroutine restarts when a different flow is
    // supplied and is cancelled when the sheet leaves composition.
    LaunchedEffect(screen.selectedState) {
        screen.selectedState.collect {

            // None of this screen's events need handling
            it as ObvoFenEvent

        }
    }
}

@Composable
fun SecurityQuestionList(
    viewState: ObvoFenViewState,
    actions: ObvoFenOutput
) {

    // Padding comes before background, so the colour fills only the area inside the padding.
    Column(
        modifier = Modifier
            .padding(horizontal = Dimens.contentPadding, vertical = Dimens.itemSpacing)
            .background(LocalColorPalette.current.background)
            .attachScroll(rememberScrollHandle()),
        verticalArrangement = Arrangement.Top
    ) {
        // This spacer adds contentPadding on top of the column's vertical itemSpacing padding.
        Spacer(Modifier.height(Dimens.contentPadding))

        // A spacer follows every item, including the last, so three questions produce three
        // trailing gaps.
        viewState.list.forEach { question ->
            showTextItem(
                text = question.text,
                selected = question.selected,
                onItemClick = { actions.onQuestionSelected(question) }
            )

            Spacer(Modifier.height(Dimens.itemSpacing))
        }
    }

}
