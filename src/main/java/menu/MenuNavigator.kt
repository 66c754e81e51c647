package menu

/**
 * The name the consents screen knows the menu tab's navigator under.
 */
typealias MenuNavigator = app.navigation.menu.MenuNavigator
