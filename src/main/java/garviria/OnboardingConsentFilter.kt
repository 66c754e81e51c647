package garviria

import consent.ConsentType
import product.OnboardingProduct

/**
 * Whether a consent of [type] is one the onboarding screen lists: the two enums name the same
 * consent kinds, so they are matched by name.
 */
operator fun List<OnboardingProduct>.contains(type: ConsentType): Boolean = any { it.name == type.name }
