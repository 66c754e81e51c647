/*
 * Collects the screen's events until the calling coroutine is cancelled. Each
 * OpenConsentsWebViewEvent opens its resolved URL in a Custom Tab, and every other event type is
 * ignored.
 */
package app.onboarding.consents2

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import app.onboarding.consents.OnboardingConsentsBase
import app.onboarding.consents.OpenConsentsWebViewEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Opens requested consent pages in a custom tab
internal suspend fun OnboardingConsentsEventsEffect(eventsFlow: Flow<OnboardingConsentsBase>, context: Context) {
    // Events are handled one at a time in emission order; the next is taken only after launchUrl
    // returns.
    eventsFlow.collect(object : FlowCollector<OnboardingConsentsBase> {
        override suspend fun emit(event: OnboardingConsentsBase) {
            when (event) {
                is OpenConsentsWebViewEvent -> {
                    // The URL text is resolved with the Context before being parsed into a Uri.
                    CustomTabsIntent.Builder()
                        .build()
                        .launchUrl(context, Uri.parse(event.url.resolve(context)))
                }

                else -> {}
            }
        }
    })
}
