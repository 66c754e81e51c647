package dashboard.personalisation

import dashboard.TabNavigator

/**
 * Leaves the personalisation screen: the dashboard tab drops its top screen.
 */
internal fun TabNavigator.goBack() = reset()
