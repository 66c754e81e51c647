package feature

/**
 * Navigation the feature template's view model is given; the template navigates nowhere yet.
 */
interface NavigationScope
