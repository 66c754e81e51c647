package stack

/**
 * The onboarding navigator's name for the tabs' back stack navigation.
 */
typealias BackStackNavigator<C> = backstack.BackStackNavigator<C>
