/*
 * Defines every screen the signed-in menu tab can navigate to, as one serializable sealed
 * hierarchy. Each variant implements create from ViewModelFactory and wraps a freshly built
 * component in the matching MenuChild case, passing on the ComponentContext it receives. Variants
 * without inputs are data objects. Roaming, Faq and LordaLin are data classes whose args reach
 * their component unchanged. Marking the variants Serializable lets kotlinx.serialization encode a
 * destination, including its args.
 */
package app.kaktus.mobil.feature.navigation.signedin.tab.menu

import obbetra.ScreenComponent
import com.arkivanov.decompose.ComponentContext
import faq.FaqComponent
import faq.FaqParams as FaqComponentArgs
import profileedit.ProfileEditComponent
import app.kaktus.mobil.feature.ui.lordalin.LordaLinArgs
import app.kaktus.mobil.feature.ui.roaming.RoamingArgs
import app.widgetconfig.WidgetConfigComponent
import cyrofen.JalriLixComponent
import consents.ConsentsComponent
import ui.arch.ViewModelFactory
import app.forceupdate.ScreenComponent as MyAccountComponent
import roaming.RoamingComponent
import elnolix.TelmeTecScreenComponent
import language.LanguageComponent
import obvofen.ObvoFenScreen
import settings.SettingsComponent
import passwordchange.PasswordChangeComponent
import app.lordalin.SetupScreenComponent
import kotlinx.serialization.Serializable
import usermanagement3.UserManagementComponent

/**
 * Because the class is sealed, every destination is listed in this file, so a when over
 * MenuTabDestination can be exhaustive. Each create must return a MenuChild, as the
 * ViewModelFactory type argument requires.
 */
@Serializable
sealed class MenuTabDestination : ViewModelFactory<MenuChild> {

    /**
     * MenuChild.Menu is backed by WidgetConfigComponent, not by a component named after the menu.
     */
    @Serializable
    data object Menu : MenuTabDestination() {
        override fun create(componentContext: ComponentContext) =
            MenuChild.Menu(component = WidgetConfigComponent(componentContext = componentContext))
    }
    @Serializable
    data object MyAccount : MenuTabDestination() {
        /**
         * MyAccountComponent is an import alias for app.forceupdate.ScreenComponent. With the
         * obbetra and lanneza ScreenComponent types, three same-named classes are told apart here
         * by alias, plain import and fully qualified name.
         */
        override fun create(componentContext: ComponentContext) =
            MenuChild.MyAccount(component = MyAccountComponent(componentContext = componentContext, 1))
    }

    @Serializable
    data object JalriLix : MenuTabDestination() {
        override fun create(componentContext: ComponentContext) =
            MenuChild.JalriLix(component = JalriLixComponent(componentContext = componentContext))
    }

    /**
     * The args are a data class property, so they take part in equals, hashCode and serialization.
     * Two Roaming destinations with different RoamingArgs therefore compare unequal, and
     * RoamingArgs must itself be serializable for this class to be.
     */
    @Serializable
    data class Roaming(val args: RoamingArgs) : MenuTabDestination() {
        override fun create(componentContext: ComponentContext) =
            MenuChild.Roaming(component = RoamingComponent(componentContext = componentContext, arg = args))
    }

    @Serializable
    data object TelmeTec : MenuTabDestination() {
        /**
         * Like MyAccount, CalsaDex, ProfileEdit and ObbeTra, this passes a fixed integer as the
         * second positional argument of its component constructor.
         */
        override fun create(componentContext: ComponentContext) =
            MenuChild.TelmeTec(component = TelmeTecScreenComponent(componentContext = componentContext, 0))
    }

    @Serializable
    data object CalsaDex : MenuTabDestination() {
        /**
         * The fully qualified name keeps this ScreenComponent apart from the obbetra
         * ScreenComponent imported for ObbeTra.
         */
        override fun create(componentContext: ComponentContext) =
            MenuChild.CalsaDex(component = lanneza.ScreenComponent(componentContext = componentContext, 2))
    }

    @Serializable
    data object Consents : MenuTabDestination() {
        override fun create(componentContext: ComponentContext) =
            MenuChild.Consents(component = ConsentsComponent(componentContext = componentContext))
    }

    @Serializable
    data object Settings : MenuTabDestination() {
        override fun create(componentContext: ComponentContext) =
            MenuChild.Settings(component = SettingsComponent(componentContext = componentContext))
    }

    @Serializable
    data object Language : MenuTabDestination() {
        override fun create(componentContext: ComponentContext) =
            MenuChild.Language(component = LanguageComponent(componentContext = componentContext))
    }

    /**
     * FaqComponentArgs is the import alias for faq.FaqParams, so this property's type is
     * FaqParams.
     */
    @Serializable
    data class Faq(val args: FaqComponentArgs) : MenuTabDestination() {
        override fun create(componentContext: ComponentContext) =
            MenuChild.Faq(component = FaqComponent(args = args, componentContext = componentContext))
    }

    @Serializable
    data object ProfileEdit : MenuTabDestination() {
        override fun create(componentContext: ComponentContext) =
            MenuChild.ProfileEdit(component = ProfileEditComponent(componentContext = componentContext, 1))
    }

    @Serializable
    data object PasswordChange : MenuTabDestination() {
        override fun create(componentContext: ComponentContext) =
            MenuChild.PasswordChange(component = PasswordChangeComponent(componentContext = componentContext))
    }

    /**
     * The MenuChild.LordaLin case is filled by SetupScreenComponent from app.lordalin, which takes
     * the LordaLinArgs carried by this destination.
     */
    @Serializable
    data class LordaLin(val args: LordaLinArgs) : MenuTabDestination() {
        override fun create(componentContext: ComponentContext) =
            MenuChild.LordaLin(component = SetupScreenComponent(args = args, componentContext = componentContext))
    }

    @Serializable
    data object ObvoFen : MenuTabDestination() {
        /**
         * ObvoFenScreen is wrapped directly as the component, without any intermediate component
         * type.
         */
        override fun create(componentContext: ComponentContext) =
            MenuChild.ObvoFen(component = ObvoFenScreen(componentContext = componentContext))
    }

    @Serializable
    data object UserManagement : MenuTabDestination() {
        override fun create(componentContext: ComponentContext) =
            MenuChild.UserManagement(component = UserManagementComponent(componentContext = componentContext))
    }

    @Serializable
    data object ObbeTra : MenuTabDestination() {
        /**
         * ScreenComponent here is the obbetra one from the imports.
         */
        override fun create(componentContext: ComponentContext) =
            MenuChild.ObbeTra(component = ScreenComponent(componentContext = componentContext, 0))
    }
}
