package garmelio

import app.kaktus.mobil.feature.data.model.ui.packages.EmptySms
import app.kaktus.mobil.feature.data.model.ui.packages.PrePaidSms
import app.kaktus.mobil.feature.data.model.ui.packages.RenewableSms
import app.kaktus.mobil.feature.data.model.ui.packages.SingleUseSms
import app.kaktus.mobil.feature.data.model.ui.packages.SmsUIData
import app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuTabDestination
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import ng.h_2
import rg.n0_2
import ue.a_2

/**
 * Builds one of two serializers chosen by id. Only 0 selects SmsUIData, so 1, negative values and
 * every other number all produce the MenuTabDestination serializer.
 */
class SmsMenuDescriptorFactory(
    @JvmField val id: Int
) : a_2<Any> {
    // id selects which serializer this initializer builds: 0 for SmsUIData, anything else for MenuTabDestination.
    override fun invoke(): Any = when(id) {
        // The four classes and the four serializers must keep the same order, because an entry in
        // one array is matched to the entry at the same position in the other.
        0 ->  h_2<SmsUIData>(
            "app.kaktus.mobil.feature.data.model.ui.packages.SmsUIData",
            SmsUIData::class,
            arrayOf<KClass<out SmsUIData>>(EmptySms::class, PrePaidSms::class, RenewableSms::class, SingleUseSms::class),
            arrayOf<KSerializer<out SmsUIData>>(EmptySms.serializer(), PrePaidSms.serializer(), RenewableSms.serializer(), SingleUseSms.serializer()),
            emptyArray<Annotation>()
        )
        else ->  h_2<MenuTabDestination>(
            "app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuTabDestination", MenuTabDestination::class,
                arrayOf<KClass<out MenuTabDestination>>(
                    MenuTabDestination.ObbeTra::class, MenuTabDestination.Consents::class, MenuTabDestination.Faq::class, MenuTabDestination.Language::class, MenuTabDestination.Menu::class,
                    MenuTabDestination.MyAccount::class, MenuTabDestination.JalriLix::class, MenuTabDestination.PasswordChange::class, MenuTabDestination.LordaLin::class, MenuTabDestination.ProfileEdit::class,
                    MenuTabDestination.Roaming::class, MenuTabDestination.TelmeTec::class, MenuTabDestination.CalsaDex::class, MenuTabDestination.ObvoFen::class, MenuTabDestination.Settings::class,
                    MenuTabDestination.UserManagement::class
                ),
                arrayOf<KSerializer<out MenuTabDestination>>(
                    n0_2<MenuTabDestination.ObbeTra>("app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuTabDestination.ObbeTra", MenuTabDestination.ObbeTra, emptyArray<Annotation>()),
                    n0_2<MenuTabDestination.Consents>("app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuTabDestination.Consents", MenuTabDestination.Consents, emptyArray<Annotation>()),
                    MenuTabDestination.Faq.serializer(), n0_2<MenuTabDestination.Language>("app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuTabDestination.Language", MenuTabDestination.Language, emptyArray<Annotation>()), n0_2<MenuTabDestination.Menu>("app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuTabDestination.Menu", MenuTabDestination.Menu, emptyArray<Annotation>()),
                    n0_2<MenuTabDestination.MyAccount>("app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuTabDestination.MyAccount", MenuTabDestination.MyAccount, emptyArray<Annotation>()), n0_2<MenuTabDestination.JalriLix>("app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuTabDestination.JalriLix", MenuTabDestination.JalriLix, emptyArray<Annotation>()),
                    n0_2<MenuTabDestination.PasswordChange>("app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuTabDestination.PasswordChange", MenuTabDestination.PasswordChange, emptyArray<Annotation>()), MenuTabDestination.LordaLin.serializer(), n0_2<MenuTabDestination.ProfileEdit>("app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuTabDestination.ProfileEdit", MenuTabDestination.ProfileEdit, emptyArray<Annotation>()),
                    MenuTabDestination.Roaming.serializer(), n0_2<MenuTabDestination.TelmeTec>("app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuTabDestination.TelmeTec", MenuTabDestination.TelmeTec, emptyArray<Annotation>()), n0_2<MenuTabDestination.CalsaDex>(
                        "app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuTabDestination.CalsaDex", MenuTabDestination.CalsaDex, emptyArray<Annotation>()
                    ),
                    n0_2<MenuTabDestination.ObvoFen>("app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuTabDestination.ObvoFen", MenuTabDestination.ObvoFen, emptyArray<Annotation>()),
                    n0_2<MenuTabDestination.Settings>("app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuTabDestination.Settings", MenuTabDestination.Settings, emptyArray<Annotation>()),
                    n0_2<MenuTabDestination.UserManagement>("app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuTabDestination.UserManagement", MenuTabDestination.UserManagement, emptyArray<Annotation>())
                ), emptyArray<Annotation>()
        )
    }
}
