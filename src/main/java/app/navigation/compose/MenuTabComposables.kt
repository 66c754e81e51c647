/*
 * Maps each child of the menu tab's navigation stack to the composable that draws it, keyed by the
 * MenuChild variant of the child's instance. Every branch passes the variant's screen and a
 * full-size modifier, so adding a MenuChild variant means adding a branch here that names its
 * composable. Several variants are drawn by composables whose names differ from the variant, and
 * the when branches are the only place this pairing is recorded.
 */
package app.navigation.compose

import account.AccountDetailScreen
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuChild
import com.arkivanov.decompose.Child
import consents.ConsentsScreen
import fastpay.FastpayPaymentScreen
import faq.FaqScreen
import language.LanguageScreen
import packages.PackageRoot
import password.PasswordChangeScreen
import paymentcard.PaymentCardChangeScreen
import paymenthistory.OnlinePaymentHistoryScreen
import app.profile.ui.ProfileScreen
import roaming.RoamingScreen
import telmetec.TelmeTecUi
import calsadex.CalsaDexUi
import securityquestion.ObvoFenScreen
import settings.InfoSettingsScreen
import usermanagement.UserScreen

internal val MenuTabContent: @Composable (Child.Created<*, MenuChild>) -> Unit = { child ->
    when (val instance = child.instance) {
        is MenuChild.Menu -> {
            // The Menu root itself is drawn by PackageRoot from the packages package, not by a
            // menu-named composable.
            PackageRoot(
                feature = instance.screen,
                modifier = Modifier.fillMaxSize()
            )
        }

        is MenuChild.Settings -> {
            InfoSettingsScreen(
                feature = (instance as MenuChild.Settings).screen,
                modifier = Modifier.fillMaxSize()
            )
        }

        is MenuChild.Language -> {
            LanguageScreen(
                feature = instance.screen,
                modifier = Modifier.fillMaxSize()
            )
        }

        is MenuChild.JalriLix -> {
            // JalriLix opens the Fastpay payment screen, while ObbeTra below shows the
            // online payment history.
            FastpayPaymentScreen(
                feature = instance.screen,
                modifier = Modifier.fillMaxSize(),
            )
        }

        is MenuChild.LordaLin -> {
            // LordaLin leads to the payment card change screen.
            PaymentCardChangeScreen(
                feature = instance.screen,
                modifier = Modifier.fillMaxSize()
            )
        }

        is MenuChild.Consents -> {
            // Consents here uses the consents package's ConsentsScreen, which is separate from the
            // onboarding consent screen.
            ConsentsScreen(
                feature = instance.screen,
                modifier = Modifier.fillMaxSize(),
            )
        }

        is MenuChild.ObbeTra -> {
            // ObbeTra is displayed as the online payment history list.
            OnlinePaymentHistoryScreen(
                feature = instance.screen,
                modifier = Modifier.fillMaxSize()
            )
        }

        is MenuChild.Faq -> {
            FaqScreen(
                feature = instance.screen,
                modifier = Modifier.fillMaxSize(),
            )
        }

        is MenuChild.UserManagement -> {
            // UserScreen takes its feature under the parameter name screen, unlike the other
            // composables here, so this argument name must stay screen.
            UserScreen(
                screen = instance.screen,
                modifier = Modifier.fillMaxSize(),
            )
        }

        is MenuChild.ProfileEdit -> {
            // ProfileScreen comes from app.profile.ui rather than from a top-level package like
            // the other screens.
            ProfileScreen(
                feature = instance.screen,
                modifier =Modifier.fillMaxSize(),
            )
        }

        is MenuChild.MyAccount -> {
            AccountDetailScreen(
                feature = instance.screen,
                modifier = Modifier.fillMaxSize(),
            )
        }

        is MenuChild.PasswordChange -> {
            PasswordChangeScreen(
                feature = instance.screen,
                modifier = Modifier.fillMaxSize(),
            )
        }

        is MenuChild.ObvoFen -> {
            // ObvoFen is drawn by ObvoFenScreen from the securityquestion package.
            ObvoFenScreen(
                feature = instance.screen,
                modifier = Modifier.fillMaxSize(),
            )
        }
        is MenuChild.Roaming -> {
            RoamingScreen(
                feature = instance.screen,
                modifier = Modifier.fillMaxSize(),
            )
        }
        is MenuChild.TelmeTec -> {
            // TelmeTec and CalsaDex use composables ending in Ui rather than Screen, imported from
            // the telmetec and calsadex packages.
            TelmeTecUi(
                feature = instance.screen,
                modifier = Modifier.fillMaxSize(),
            )
        }
        is MenuChild.CalsaDex -> {
            CalsaDexUi(
                feature = instance.screen,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
