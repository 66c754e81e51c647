/*
 * Models the tabs of the signed-in area as serializable destinations, each able to build its own
 * SignedInChild from a Decompose ComponentContext through create. Each variant carries the initial
 * back stack for its tab and a seed. Because these are data classes, the seed takes part in
 * equality, so two destinations with the same stack but different seeds compare as unequal. Every
 * companion exposes a Default with only the tab's root screen and seed 0. Dashboard and Menu also
 * offer factories that build a deeper stack or take a caller-supplied seed.
 */
package app.kaktus.mobil.feature.navigation.signedin

import app.kaktus.mobil.feature.navigation.signedin.tab.dashboard.DashboardTabDestination
import app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuTabDestination
import app.kaktus.mobil.feature.navigation.signedin.tab.support.SupportTabDestination
import app.kaktus.mobil.feature.navigation.signedin.tab.tariff.TariffTabDestination
import app.kaktus.mobil.feature.navigation.signedin.tab.calsania.CalsaNiaTabDestination
import ui.arch.ViewModelFactory
import com.arkivanov.decompose.ComponentContext
import dashboard.di.DashboardStackHolder
import kotlinx.datetime.Clock
import kotlinx.serialization.Serializable
import app.navigation.menu.MenuTabComponent
import tabs.SupportTabStack
import tariff.TariffTabComponent
import calsania.CalsaNiaTabComponent

@Serializable
sealed class SignedInTabDestination : ViewModelFactory<SignedInChild> {

    /**
     * Dashboard tab; the first entry of initialStack is the tab's root screen, and later entries
     * sit above it.
     */
    @Serializable
    data class Dashboard(
        val initialStack: List<DashboardTabDestination>,
        val seed: Long = 0L,
    ) : SignedInTabDestination() {

        override fun create(
            componentContext: ComponentContext
        ): SignedInChild {
            // Builds a fresh DashboardStackHolder on each call, bound to the given context and
            // seeded with initialStack.
            return SignedInChild.DashboardChild(
                navigation = DashboardStackHolder(
                    context = componentContext,
                    initialStack = initialStack,
                ),
            )
        }

        companion object {

            // Tab showing only its root screen.
            val Default = Dashboard(listOf(DashboardTabDestination.Dashboard), 0L)
            // The view model names the same entry this way.
            @get:JvmName("getDefaultEntry") val default get() = Default

            /**
             * Opens the dashboard with Voice pushed over the root, for example [Dashboard, Voice].
             * The seed is the current epoch milliseconds, so two calls made in different
             * milliseconds give unequal values even though their stacks match.
             */
            fun createWithVoice(): Dashboard {
                return Dashboard(
                    initialStack = listOf(DashboardTabDestination.Dashboard, DashboardTabDestination.Voice),
                    seed = Clock.System.now().toEpochMilliseconds()
                )
            }

            /**
             * Same as createWithVoice, but with Data above the root, for example [Dashboard,
             * Data].
             */
            fun createWithData(): Dashboard {
                return Dashboard(
                    initialStack = listOf(DashboardTabDestination.Dashboard, DashboardTabDestination.Data),
                    seed = Clock.System.now().toEpochMilliseconds()
                )
            }

            /**
             * Same pattern with Sms above the root, for example [Dashboard, Sms], and a time-based
             * seed.
             */
            fun createWithSms(): Dashboard {
                return Dashboard(
                    initialStack = listOf(DashboardTabDestination.Dashboard, DashboardTabDestination.Sms),
                    seed = Clock.System.now().toEpochMilliseconds()
                )
            }
        }
    }

    @Serializable
    data class Menu(
        val initialStack: List<MenuTabDestination>,
        val seed: Long = 0L,
    ) : SignedInTabDestination() {

        override fun create(
            componentContext: ComponentContext
        ): SignedInChild {
            // Hands the stored stack unchanged to a new MenuTabComponent that lives in the given
            // context.
            return SignedInChild.MenuChild(
                MenuTabComponent(componentContext, initialStack)
            )
        }

        companion object {

            // Tab showing only its root screen.
            val Default = Menu(listOf(MenuTabDestination.Menu), 0L)
            // The view model names the same entry this way.
            @get:JvmName("getDefaultEntry") val default get() = Default

            /**
             * The tab opened on [currentTabs]; the dashboard passes the time as the seed, so each
             * request differs from the last.
             */
            operator fun invoke(currentTabs: List<MenuTabDestination>, timestamp: Long) = Menu(currentTabs, timestamp)
        }
    }

    /**
     * CalsaNia tab; unlike Dashboard and Menu, it has no factory beyond Default, so other stacks
     * must be built with the constructor.
     */
    @Serializable
    data class CalsaNia(
        val initialStack: List<CalsaNiaTabDestination>,
        val seed: Long = 0L
    ) : SignedInTabDestination() {

        override fun create(
            componentContext: ComponentContext
        ): SignedInChild {
            // Builds a new CalsaNiaTabComponent from the given context and initialStack.
            return SignedInChild.CalsaNiaChild(
                CalsaNiaTabComponent(componentContext, initialStack)
            )
        }

        companion object {

            // Tab showing only its root screen.
            val Default = CalsaNia(listOf(CalsaNiaTabDestination.CalsaNia), 0L)
            // The view model names the same entry this way.
            @get:JvmName("getDefaultEntry") val default get() = Default
        }
    }

    @Serializable
    data class Support(
        val initialStack: List<SupportTabDestination>,
        val seed: Long = 0L,
    ) : SignedInTabDestination() {

        override fun create(
            componentContext: ComponentContext
        ): SignedInChild {
            // The support tab's child wraps a SupportTabStack, not a component class like the
            // other tabs.
            return SignedInChild.SupportChild(
                SupportTabStack(componentContext, initialStack)
            )
        }

        companion object {

            // Tab showing only its root screen.
            val Default = Support(listOf(SupportTabDestination.Support))
            // The view model names the same entry this way.
            @get:JvmName("getDefaultEntry") val default get() = Default
        }
    }

    /**
     * Prepaid tab; its stack holds TariffTabDestination values and its child is built from a
     * TariffTabComponent.
     */
    @Serializable
    data class Prepaid(
        val initialStack: List<TariffTabDestination>,
        val seed: Long = 0L
    ) : SignedInTabDestination() {

        override fun create(
            componentContext: ComponentContext
        ): SignedInChild {
            return SignedInChild.PrepaidChild(
                TariffTabComponent(
                    componentContext,
                    initialStack
                )
            )
        }

        companion object {

            // Tab showing only its root screen.
            val Default = Prepaid(listOf(TariffTabDestination.Tariff), 0L)
            // The view model names the same entry this way.
            @get:JvmName("getDefaultEntry") val default get() = Default
            /**
             * DEFAULT and instance() return the same Default object as default, so all four names
             * give one value.
             */
            val DEFAULT get() = Default
            fun instance() = Default
        }
    }
}
