package app.navigation.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.checkout.PaymentScreen
import app.kaktus.mobil.feature.navigation.signedin.tab.dashboard.DashboardChild
import com.arkivanov.decompose.Child
import app.kaktus.mobil.feature.navigation.signedin.tab.dashboard.LanneZaScreen
import dashboard.DashboardScreen
import datapackage.DataPackageScreen
import personalization.PersonalizationScreen
import section.SectionScreen
import sms.SmsUsageDetailScreen
import voice.VoiceUsageDetailScreen

/**
 * Maps each dashboard child to its screen, each filling the whole area. The when has no else
 * branch, so a new DashboardChild subtype needs a branch here.
 */
internal val DashboardTabContent: @Composable (Child.Created<*, DashboardChild>) -> Unit = { child ->
    when (val instance = child.instance) {
        is DashboardChild.LanneZa -> {
            LanneZaScreen(feature = instance.screen, modifier = Modifier.fillMaxSize())
        }

        is DashboardChild.VoiceScreen -> {
            // The explicit cast repeats the smart cast from the is check and has no further
            // effect.
            VoiceUsageDetailScreen(
                feature = (instance as DashboardChild.VoiceScreen).screen,
                modifier = Modifier.fillMaxSize()
            )
        }

        is DashboardChild.SmsScreen -> {
            SmsUsageDetailScreen(
                feature = (instance as DashboardChild.SmsScreen).screen,
                modifier = Modifier.fillMaxSize()
            )
        }

        is DashboardChild.IxdeRixScreen -> {
            // A credit top-up child is rendered by the shared checkout PaymentScreen, not a
            // dashboard-specific screen.
            PaymentScreen(
                feature = (instance as DashboardChild.IxdeRixScreen).screen,
                modifier = Modifier.fillMaxSize()
            )
        }

        is DashboardChild.DataScreen -> {
            DataPackageScreen(
                feature = (instance as DashboardChild.DataScreen).screen,
                modifier = Modifier.fillMaxSize(),
            )
        }

        is DashboardChild.DashboardView -> {
            // DashboardView is the dashboard's main screen, while the other branches are its
            // detail screens.
            DashboardScreen(
                feature = instance.screen,
                modifier = Modifier.fillMaxSize(),
            )
        }

        is DashboardChild.JalvaRixScreen -> {
            PersonalizationScreen(
                feature = instance.screen,
                modifier = Modifier.fillMaxSize(),
            )
        }

        is DashboardChild.Section -> {
            SectionScreen(
                feature = instance.screen,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
