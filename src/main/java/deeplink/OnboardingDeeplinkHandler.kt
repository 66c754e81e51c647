package deeplink

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope

/**
 * The scope the onboarding stack is observed in; it ends with the onboarding component.
 */
fun ComponentContext.onboardingDeeplinkHandlerIn(): CoroutineScope = coroutineScope()
