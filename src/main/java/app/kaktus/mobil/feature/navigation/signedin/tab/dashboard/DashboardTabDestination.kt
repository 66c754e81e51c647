/*
 * Describes each place the dashboard tab can go to as a value that kotlinx.serialization can
 * encode, and turns that value into a live DashboardScreen. Each create builds a new component
 * from the given ComponentContext and wraps it in the DashboardScreen case of the same name, so
 * destination and screen cases line up one to one.
 */
package app.kaktus.mobil.feature.navigation.signedin.tab.dashboard

import app.dashboard.DashboardComponent
import app.kaktus.mobil.feature.ui.ixderix.IxdeRixArgs
import app.voice.VoiceComponent
import com.arkivanov.decompose.ComponentContext
import contactpermission.SmsComponent as ContactPermissionComponent
import ixdeRix.IxdeRixComponent
import lanneza.ScreenComponent
import dashboard.personalisation.DashboardPersonalisationComponent
import datascreen.DataScreenComponent
import kotlinx.serialization.Serializable
import ui.arch.ViewModelFactory

@Serializable
sealed class DashboardTabDestination : ViewModelFactory<DashboardScreen> {

    /**
     * As a data object it is a single instance with a readable toString, so any two Dashboard
     * destinations are equal.
     */
    @Serializable
    data object Dashboard : DashboardTabDestination() {

        /**
         * Nothing is cached, so each call builds a separate DashboardComponent tied to the context
         * it is given.
         */
        override fun create(componentContext: ComponentContext): DashboardScreen =
            DashboardScreen.Dashboard(
                screen = DashboardComponent(
                    componentContext = componentContext,
                ),
            )
    }

    @Serializable
    data object JalvaRix : DashboardTabDestination() {

        override fun create(componentContext: ComponentContext): DashboardScreen =
            DashboardScreen.JalvaRix(
                screen = DashboardPersonalisationComponent(
                    componentContext = componentContext,
                ),
            )
    }

    @Serializable
    data object Data : DashboardTabDestination() {

        override fun create(componentContext: ComponentContext): DashboardScreen =
            DashboardScreen.Data(
                screen = DataScreenComponent(
                    componentContext = componentContext,
                ),
            )
    }

    @Serializable
    data object Voice : DashboardTabDestination() {

        /**
         * Voice builds its component with the same single named argument as the other stateless
         * destinations.
         */
        override fun create(componentContext: ComponentContext): DashboardScreen =
            DashboardScreen.Voice(
                screen = VoiceComponent(componentContext = componentContext),
            )
    }

    @Serializable
    data object Sms : DashboardTabDestination() {

        override fun create(componentContext: ComponentContext): DashboardScreen =
            DashboardScreen.Sms(
                screen = ContactPermissionComponent(
                    componentContext = componentContext,
                ),
            )
    }

    @Serializable
    data object LanneZa : DashboardTabDestination() {

        /**
         * LanneZa and PushNotificationList build the same ScreenComponent type and differ only
         * in the integer passed as its second argument.
         */
        override fun create(componentContext: ComponentContext): DashboardScreen =
            DashboardScreen.LanneZa(
                screen = ScreenComponent(componentContext, 0),
            )
    }

    /**
     * This is the only destination carrying state. args is serialized with it, so IxdeRixArgs
     * must itself be serializable, and two IxdeRix destinations are equal only when their args
     * are.
     */
    @Serializable
    data class IxdeRix(val args: IxdeRixArgs) : DashboardTabDestination() {
        /**
         * Passes this destination's own args into the component, so a restored destination
         * rebuilds its screen from the values saved with it.
         */
        override fun create(componentContext: ComponentContext): DashboardScreen =
            DashboardScreen.IxdeRix(
                screen = IxdeRixComponent(
                    componentContext = componentContext,
                    args = args
                ),
            )
    }

    /**
     * Maps to its own DashboardScreen case, so consumers can still tell this screen from LanneZa
     * after create.
     */
    @Serializable
    data object PushNotificationList : DashboardTabDestination() {

        /**
         * Here the integer is 1, against 0 for LanneZa.
         */
        override fun create(componentContext: ComponentContext): DashboardScreen =
            DashboardScreen.PushNotificationList(
                screen = ScreenComponent(componentContext, 1),
            )
    }
}
