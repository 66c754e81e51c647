package navigationhost

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator

/**
 * The signed-in view model asks the signed-in navigator which overlay or sheet is on top, and
 * removes it, under this name.
 */
typealias NavigationHost = SignedInNavigator
