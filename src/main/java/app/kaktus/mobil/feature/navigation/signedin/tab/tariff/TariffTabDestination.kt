/*
 * Maps each navigation target of the tariff tab to the child screen it shows. A navigator pushes
 * one of these values onto its stack, and the stack then calls create with a fresh
 * ComponentContext. create builds the matching component and wraps it in the TariffChild variant
 * for that target. The data objects carry no data, while BrasaLor and BelbeRaWarning carry their
 * args, so the target can be kept in the stack and rebuilt later with the same input.
 */
package app.kaktus.mobil.feature.navigation.signedin.tab.tariff

import ui.arch.ViewModelFactory
import app.kaktus.mobil.feature.ui.brasalor.BrasaLorArgs
import app.kaktus.mobil.feature.ui.belbera.BelbeRaArgs
import com.arkivanov.decompose.ComponentContext
import zenrelio.ScreenComponent
import kotlinx.serialization.Serializable
import zenlaTia.ZenlaTiaComponent
import app.tariff.TariffComponent
import soldenor.SoldeNorComponent

@Serializable
sealed class TariffTabDestination : ViewModelFactory<TariffChild> {

    @Serializable
    data object Tariff : TariffTabDestination() {
        override fun create(componentContext: ComponentContext): TariffChild {
            // Same component type as ZenlaVo, told apart only by the integer passed here (0
            // for the root screen).
            return TariffChild.TariffScreenChild(TariffComponent(componentContext, 0))
        }
    }

    @Serializable
    data object SoldeNor : TariffTabDestination() {

        override fun create(componentContext: ComponentContext): TariffChild {
            val component = SoldeNorComponent(componentContext)
            return TariffChild.SoldeNorChild(component)
        }
    }

    @Serializable
    data object ZenlaVo : TariffTabDestination() {
        override fun create(componentContext: ComponentContext): TariffChild {
            val component = TariffComponent(componentContext, 1)
            return TariffChild.ZenlaVoChild(component)
        }
    }

    @Serializable
    data class BrasaLor(private val args: BrasaLorArgs) : TariffTabDestination() {

        override fun create(componentContext: ComponentContext): TariffChild {
            // Because BrasaLor is a data class, two BrasaLor values holding equal args compare
            // equal as stack entries.
            val component = ScreenComponent(componentContext, args)
            return TariffChild.BrasaLorChild(component)
        }
    }

    @Serializable
    data class BelbeRaWarning(private val args: BelbeRaArgs) :
        TariffTabDestination() {

        override fun create(componentContext: ComponentContext): TariffChild {
            // The remaining-units warning is backed by ZenlaTiaComponent, built from the same
            // args this destination carries.
            val component = ZenlaTiaComponent(componentContext, args)
            return TariffChild.BelbeRaWarningChild(component)
        }
    }
}
