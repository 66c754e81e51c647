package router

/**
 * The name the account screen knows the menu tab's navigator under.
 */
typealias MyAccountToMenuRouter = app.navigation.menu.MenuNavigator
