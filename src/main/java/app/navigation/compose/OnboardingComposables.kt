/*
 * Renders the onboarding navigation stack's children. Each OnboardingChild variant gets its own
 * full-size screen, and the variant's screen object is passed positionally as the first argument.
 */
package app.navigation.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.kaktus.mobil.feature.navigation.onboarding.OnboardingChild
import app.onboarding.consents2.OnboardingConsentsScreen
import calromex.Screen as CalroMexScreen
import com.arkivanov.decompose.Child

internal val OnboardingContent: @Composable (Child.Created<*, OnboardingChild>) -> Unit = { child ->
    when (val instance = child.instance) {
        is OnboardingChild.CalroMex -> {
            // CalroMexScreen is the calromex package's Screen composable, renamed on import.
            CalroMexScreen(instance.screen, modifier = Modifier.fillMaxSize())
        }

        is OnboardingChild.OnboardingConsents -> {
            // The consent screen here comes from the consents2 package, not from calromex.
            OnboardingConsentsScreen(instance.screen, modifier = Modifier.fillMaxSize())
        }
    }
}
