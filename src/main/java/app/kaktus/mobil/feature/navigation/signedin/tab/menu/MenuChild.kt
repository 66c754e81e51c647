/*
 * Lists the screens reachable from the menu tab as a closed set of navigation children, and each
 * case holds one screen component. Because the hierarchy is sealed, code that renders the tab can
 * match every case with an exhaustive when. The companion adds factories that build a case from a
 * component and return it as the sealed type.
 */
package app.kaktus.mobil.feature.navigation.signedin.tab.menu

import obbetra.ScreenComponent
import consents.ConsentsComponent
import faq.FaqComponent
import language.LanguageComponent
import app.forceupdate.ScreenComponent as OfferListScreenComponent
import cyrofen.JalriLixComponent
import passwordchange.PasswordChangeComponent
import profileedit.ProfileEditComponent
import roaming.RoamingComponent
import elnolix.TelmeTecScreenComponent
import lanneza.ScreenComponent as CalsaDexComponent
import obvofen.ObvoFenScreen
import settings.SettingsComponent
import app.lordalin.SetupScreenComponent
import ui.arch.NavigationChild
import usermanagement3.UserManagementComponent
import app.widgetconfig.WidgetConfigComponent

/**
 * Each case is a data class, so two children holding equal screens compare equal. The cases differ
 * only in the component type they carry.
 */
sealed class MenuChild : NavigationChild {
    data class Menu(val screen: WidgetConfigComponent) : MenuChild()
    /**
     * Two unrelated types are both named ScreenComponent, and the import aliases tell them apart:
     * MyAccount and CalsaDex hold the aliased ones, and ObbeTra holds the obbetra one.
     */
    data class MyAccount(val screen: OfferListScreenComponent) : MenuChild()
    data class UserManagement(val screen: UserManagementComponent) : MenuChild()
    data class TelmeTec(val screen: TelmeTecScreenComponent) : MenuChild()
    data class CalsaDex(val screen: CalsaDexComponent) : MenuChild()
    data class ProfileEdit(val screen: ProfileEditComponent) : MenuChild()
    data class JalriLix(val screen: JalriLixComponent) : MenuChild()
    data class LordaLin(val screen: SetupScreenComponent) : MenuChild()
    data class Roaming(val screen: RoamingComponent) : MenuChild()
    data class Settings(val screen: SettingsComponent) : MenuChild()
    data class PasswordChange(val screen: PasswordChangeComponent) : MenuChild()
    data class ObvoFen(val screen: ObvoFenScreen) : MenuChild()
    data class ObbeTra(val screen: ScreenComponent) : MenuChild()
    data class Consents(val screen: ConsentsComponent) : MenuChild()
    data class Faq(val screen: FaqComponent) : MenuChild()
    data class Language(val screen: LanguageComponent) : MenuChild()

    /**
     * The destinations build each case naming its screen `component`.
     */
    companion object {
        /**
         * Each factory shares its case's name, takes `component` and returns MenuChild rather than
         * the case type. Passing the argument as `screen` rules out the factory, whose parameter
         * is `component`, so each call can only reach the case constructor.
         */
        fun Menu(component: WidgetConfigComponent): MenuChild = Menu(screen = component)
        fun MyAccount(component: OfferListScreenComponent): MenuChild = MyAccount(screen = component)
        fun UserManagement(component: UserManagementComponent): MenuChild = UserManagement(screen = component)
        fun TelmeTec(component: TelmeTecScreenComponent): MenuChild = TelmeTec(screen = component)
        fun CalsaDex(component: CalsaDexComponent): MenuChild = CalsaDex(screen = component)
        fun ProfileEdit(component: ProfileEditComponent): MenuChild = ProfileEdit(screen = component)
        fun JalriLix(component: JalriLixComponent): MenuChild = JalriLix(screen = component)
        fun LordaLin(component: SetupScreenComponent): MenuChild = LordaLin(screen = component)
        fun Roaming(component: RoamingComponent): MenuChild = Roaming(screen = component)
        fun Settings(component: SettingsComponent): MenuChild = Settings(screen = component)
        fun PasswordChange(component: PasswordChangeComponent): MenuChild = PasswordChange(screen = component)
        fun ObvoFen(component: ObvoFenScreen): MenuChild = ObvoFen(screen = component)
        fun ObbeTra(component: ScreenComponent): MenuChild = ObbeTra(screen = component)
        fun Consents(component: ConsentsComponent): MenuChild = Consents(screen = component)
        fun Faq(component: FaqComponent): MenuChild = Faq(screen = component)
        fun Language(component: LanguageComponent): MenuChild = Language(screen = component)
    }
}
