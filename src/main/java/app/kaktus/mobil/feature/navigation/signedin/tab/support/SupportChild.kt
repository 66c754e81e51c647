/*
 * Lists the support tab's screens; its only case wraps one SupportComponent.
 */
package app.kaktus.mobil.feature.navigation.signedin.tab.support

import app.support.SupportComponent
import ui.arch.NavigationChild

sealed class SupportChild : NavigationChild {
    data class Support(val screen: SupportComponent) : SupportChild()
}
