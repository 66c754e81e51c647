/*
 * Retained onboarding state that holds only the navigator factory.
 */
package onboarding

import ui.arch.SharedViewModel

class OnboardingComponentState(val navigator: OnboardingComponentFactory) : SharedViewModel<Unit, Nothing>() {
    init {
    }
}
