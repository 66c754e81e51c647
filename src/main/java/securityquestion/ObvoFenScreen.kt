/*
 * Draws the security question change screen from the feature's state. Below the top bar it shows
 * one of three things: an error view with retry, a loading view while no questions are known, or
 * the form. The form has a button showing the selected question that asks the view model for the
 * picker, an answer field with its validation error, and a save button. Every input goes to the
 * view model; the screen keeps no state of its own.
 */
package securityquestion

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.errorui.ErrorContent
import app.errorui.LoadingContent
import app.kaktus.mobil.android.R
import app.textfield.ActionButton
import app.textfield.AppTopBar
import text.resolveText
import usage.LoadingStatus

/**
 * The menu's security question change: the chosen question (picked in a sheet) and the
 * answer, then save.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ObvoFenScreen(feature: obvofen.ObvoFenScreen, modifier: Modifier) {
    val state by feature.state.collectAsState()
    val viewModel = feature.viewModel
    // The error is copied into a local so that the null check in the when below smart-casts it.
    val error = state.error
    // This is the first question marked selected. When none is marked it is null, and the button
    // then shows the pick prompt.
    val selectedQuestion = state.uiData.securityQuestions.firstOrNull { it.selected }
    Column(modifier = modifier) {
        AppTopBar(title = stringResource(R.string.security_question_title), onBack = viewModel::onBackClicked)
        // The order matters. An error wins over loading, and loading replaces the form only while
        // the question list is empty, so a save in progress keeps the form on screen and spins the
        // button.
        when {
            error != null -> ErrorContent(error, onRetry = viewModel::onLoadRequested)
            state.status == LoadingStatus.LOADING && state.uiData.securityQuestions.isEmpty() -> LoadingContent()
            else -> Column(modifier = Modifier.padding(16.dp)) {
                TextButton(onClick = viewModel::onSecurityQuestionSelectionClicked) {
                    Text(text = selectedQuestion?.text ?: stringResource(R.string.security_question_pick))
                }
                OutlinedTextField(
                    value = state.uiData.answer.text,
                    onValueChange = viewModel::onAnswerChanged,
                    label = { Text(text = stringResource(R.string.security_question_answer)) },
                    isError = state.answerError != null,
                    supportingText = state.answerError?.let { { Text(text = resolveText(it)) } },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                // The save button reuses the password change's save label and shows progress
                // whenever the status is loading.
                ActionButton(
                    onClick = viewModel::onSubmitClicked,
                    text = stringResource(R.string.password_change_save),
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                    isLoading = state.status == LoadingStatus.LOADING,
                )
            }
        }
    }
}
