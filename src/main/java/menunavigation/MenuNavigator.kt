package menunavigation

/** The name the user-management definition asks for the menu navigator under; it is [app.navigation.menu.MenuNavigator]. */
typealias MenuNavigator = app.navigation.menu.MenuNavigator
