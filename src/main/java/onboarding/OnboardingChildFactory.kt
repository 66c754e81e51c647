package onboarding

import app.kaktus.mobil.feature.navigation.onboarding.OnboardingChild
import app.kaktus.mobil.feature.navigation.onboarding.OnboardingDestination
import com.arkivanov.decompose.ComponentContext

/**
 * The onboarding child a destination shows in the given context.
 */
internal fun OnboardingDestination.createChild(componentContext: ComponentContext): OnboardingChild = create(componentContext)
