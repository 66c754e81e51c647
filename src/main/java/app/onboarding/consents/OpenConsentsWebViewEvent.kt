/*
 * One-off event asking the screen to open a consent's link, which is carried as a TextResource.
 */
package app.onboarding.consents

import text.TextResource

data class OpenConsentsWebViewEvent(val url: TextResource) : OnboardingConsentsBase()
