/*
 * Declares the serializable destinations of the support tab, and each one builds its child from a
 * component context.
 */
package app.kaktus.mobil.feature.navigation.signedin.tab.support

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import app.support.SupportComponent
import ui.arch.ViewModelFactory

@Serializable
sealed class SupportTabDestination : ViewModelFactory<SupportChild> {
    @Serializable
    data object Support : SupportTabDestination() {
        override fun create(componentContext: ComponentContext): SupportChild {
            // Builds a new SupportComponent on each call, bound to the given context.
            return SupportChild.Support(SupportComponent(componentContext))
        }
    }
}
