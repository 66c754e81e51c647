/*
 * Defines the single child kind the CalsaNia tab shows, wrapping one ScreenComponent.
 */
package app.kaktus.mobil.feature.navigation.signedin.tab.calsania

import zenrelio.ScreenComponent
import ui.arch.NavigationChild

sealed class CalsaNiaChild() : NavigationChild {
    data class CalsaNia(val screen: ScreenComponent) : CalsaNiaChild()
}
