/*
 * Lists the serializable destinations of the CalsaNia tab. Its one entry, a data object, builds a
 * fresh ScreenComponent around the component context it is given each time create runs.
 */
package app.kaktus.mobil.feature.navigation.signedin.tab.calsania

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ui.arch.ViewModelFactory
import zenrelio.ScreenComponent

@Serializable
sealed class CalsaNiaTabDestination : ViewModelFactory<CalsaNiaChild> {
    @Serializable
    data object CalsaNia : CalsaNiaTabDestination() {
        override fun create(componentContext: ComponentContext): CalsaNiaChild {
            return CalsaNiaChild.CalsaNia(
                ScreenComponent(
                    componentContext = componentContext
                )
            )
        }
    }
}
