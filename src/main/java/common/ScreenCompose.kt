package common

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import app.textfield.secondaryButtonColors
import app.theme2.LocalWidgetColors
import kotlinx.coroutines.flow.StateFlow

/**
 * The screen state as Compose state, recomposing on every new value of the view model's flow.
 */
@Composable
fun <T> StateFlow<T>.collectAsUiState(): State<T> = collectAsState()

/**
 * Colours of a text-only secondary button.
 */
@Composable
fun secondaryButtonHeightMode(): ButtonColors = secondaryButtonColors()

/**
 * Colours of an outlined button: the main colour on no background.
 */
@Composable
fun outlinedButtonHeightMode(): ButtonColors = ButtonDefaults.outlinedButtonColors(
    containerColor = Color.Transparent,
    contentColor = LocalWidgetColors.current.primary,
)
