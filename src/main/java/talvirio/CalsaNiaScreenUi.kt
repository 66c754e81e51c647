package talvirio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import zenrelio.ScreenComponent
import calsania.CalsaNiaActions
import calsania.CalsaNiaViewModelBase as CalsaNiaEvent
import calsania.CalsaNiaViewModel
import calsania.CalsaNiaViewState

@Composable
fun CalsaNiaScreenContent(
  viewState: CalsaNiaViewState,
  actions: CalsaNiaActions,
  modifier: Modifier,
) {
  Box(
    modifier = modifier.background(MaterialTheme.colorScheme.background)
  ) {
    CalsaNiaBonuses(viewState, actions)
  }
}

@Composable
fun CalsaNiaScreenUi(
  screen: ScreenComponent,
  modifier: Modifier,
) {
  // The cast throws ClassCastException if the screen's state flow holds any other view state type,
  // so this composable only fits a screen built around CalsaNiaViewState.
  val viewState = screen.stateFlow.collectAsState().value as CalsaNiaViewState
  val actions = screen.viewModel as CalsaNiaViewModel
  CalsaNiaScreenContent(
    viewState,
    actions,
    modifier
  )
  val events = screen.effects
  // Keyed on the effects flow, so collection restarts only when the screen hands over a different
  // flow and is cancelled when this composable leaves composition.
  LaunchedEffect(events) {
    events.collect { event ->
      // This screen reacts to none of its events.
      when (event as CalsaNiaEvent) {
        else -> Unit
      }
    }
  }
}
