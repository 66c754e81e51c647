/*
 * Connects the component to the UI. Its collected content state and its viewModel, used as
 * callbacks, drive OnboardingConsentsScreenUi, and one-off events run in a separate effect.
 */
package app.onboarding.consents2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.eventprocessing.collectAsState
import app.onboarding.consents.OnboardingConsentsComponent as OnboardingConsentsScreen

@Composable
fun OnboardingConsentsScreen(screen: OnboardingConsentsScreen, modifier: Modifier) {
    val contentState = collectAsState(screen.contentState).value

    OnboardingConsentsScreenUi(contentState, screen.viewModel, modifier)

    val context = LocalContext.current
    val eventsFlow = screen.events

    // Keyed on eventsFlow, so collection restarts only when a different flow instance arrives;
    // leaving composition cancels the effect and ends collection.
    LaunchedEffect(key1 = eventsFlow) {
        OnboardingConsentsEventsEffect(eventsFlow, context)
    }
}
