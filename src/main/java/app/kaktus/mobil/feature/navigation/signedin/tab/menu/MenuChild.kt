package app.kaktus.mobil.feature.navigation.signedin.tab.menu

import obbetra.ScreenComponent
import consents.ConsentsComponent
import faq.FaqComponent
import language.LanguageComponent
import offerlist.OfferListScreenComponent
import cyrofen.JalriLixComponent
import passwordchange.PasswordChangeComponent
import profileedit.ProfileEditComponent
import roaming.RoamingComponent
import elnolix.TelmeTecScreenComponent
import calsadex.CalsaDexComponent
import obvofen.ObvoFenScreen
import settings.SettingsComponent
import app.lordalin.SetupScreenComponent
import ui.arch.NavigationChild
import usermanagement3.UserManagementComponent
import app.widgetconfig.WidgetConfigComponent

/**
 * Sealed, so every `when` over a menu child must list each case, and a new screen here fails to
 * compile until each such `when` handles it. Being data classes, two children are equal exactly
 * when they wrap equal screen components.
 */
sealed class MenuChild : NavigationChild {
    /**
     * The Menu entry wraps a WidgetConfigComponent; the case name and the component type differ,
     * so match on the case, not the type name.
     */
    data class Menu(val screen: WidgetConfigComponent) : MenuChild()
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
}
