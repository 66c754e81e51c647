/*
 * Creates two OneArgFunction instances during initialization and discards both.
 */
package app.kaktus.mobil.feature.navigation._template

import C9.OneArgFunction
import Z6.NavigationScope

class TemplateDestinationRegistry : NavigationScope {
    init {
        OneArgFunction<Any>()
        OneArgFunction<Any>()
    }
}
