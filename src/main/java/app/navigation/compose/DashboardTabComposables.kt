/*
 * Turns the active child of the dashboard tab's navigation stack into its screen. A when on the
 * child's instance picks one composable per DashboardChild variant and hands it that variant's
 * screen, filling all available space. The lambda is meant to be passed as content to a stack
 * host, which calls it for each created child it renders.
 */
package app.navigation.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.checkout.PaymentScreen
import app.kaktus.mobil.feature.navigation.signedin.tab.dashboard.DashboardScreen as DashboardChild
import com.arkivanov.decompose.Child
import datapackage.DataPackageScreen
import section.SectionScreen
import sms.SmsUsageDetailScreen

internal val DashboardTabContent: @Composable (Child.Created<*, DashboardChild>) -> Unit = { child ->
    when (val instance = child.instance) {
        is DashboardChild.LanneZa -> {
            LanneZaScreen(feature = instance.screen, modifier = Modifier.fillMaxSize())
        }

        is DashboardChild.Voice -> {
            VoiceUsageDetailScreen(
                feature = (instance as DashboardChild.Voice).screen,
                modifier = Modifier.fillMaxSize()
            )
        }

        is DashboardChild.Sms -> {
            SmsUsageDetailScreen(
                feature = (instance as DashboardChild.Sms).screen,
                modifier = Modifier.fillMaxSize()
            )
        }

        is DashboardChild.IxdeRix -> {
            PaymentScreen(
                feature = (instance as DashboardChild.IxdeRix).screen,
                modifier = Modifier.fillMaxSize()
            )
        }

        is DashboardChild.Data -> {
            DataPackageScreen(
                feature = (instance as DashboardChild.Data).screen,
                modifier = Modifier.fillMaxSize(),
            )
        }

        is DashboardChild.Dashboard -> {
            // The DashboardScreen import above is renamed to DashboardChild, and an aliased import
            // does not bring its old name into scope, so this call does not resolve to that
            // imported declaration.
            DashboardScreen(
                feature = instance.screen,
                modifier = Modifier.fillMaxSize(),
            )
        }

        is DashboardChild.JalvaRix -> {
            PersonalizationScreen(
                feature = instance.screen,
                modifier = Modifier.fillMaxSize(),
            )
        }

        is DashboardChild.PushNotificationList -> {
            // Push notification list children are drawn with the generic SectionScreen.
            SectionScreen(
                feature = instance.screen,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
