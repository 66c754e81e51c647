/*
 * Turns each UI event emitted by the dashboard into a platform side effect: notification
 * permission checks and requests, deep links, Custom Tab URLs, background widget refresh
 * scheduling and the security question dialog. Each value is cast to DashboardScreenEvent and then
 * tested against every event type in turn. The tests are independent ifs rather than an else
 * chain, so an event matching several types triggers each matching branch. The notification and
 * security question branches cast the context to AppCompatActivity. The view model receives
 * results through callback objects that are invoked later.
 */
package dashboardui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.browser.customtabs.CustomTabsIntent
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import presentation.DashboardScreenEvent
import app.dashboard.DashboardView
import app.dashboard.DorsalinDeeplinkClickEvent
import app.dashboard.DorsalinUrlClickEvent
import app.dashboard.ShowAllBundles
import presentation.NotificationPermissionNeeded
import presentation.NotificationPermissionRequested
import presentation.SecurityQuestionRequested
import presentation.WidgetRefreshRequested
import app.renrolin.ContentBlockHelper
import app.kaktus.mobil.android.workmanager.WidgetRefreshWorker
import app.ui.securityquestion.ActionFunctionReference
import common.ComposerUtils
import ui.arch.UiEvent
import kotlinx.coroutines.flow.FlowCollector
import tariff.screen.ActionReference
import tariff.screen.ActionReference2
import tariff.screen.ActionReference3
import topup.bonuspicker.parts.NotificationFunction
import java.util.concurrent.TimeUnit

/**
 * Keeps no state beyond its three constructor values, so one instance can serve a whole
 * collection. The launcher must already be registered when a NotificationPermissionNeeded event
 * arrives.
 */
internal class DashboardEventCollector(
    private val context: Context,
    private val viewModel: DashboardView,
    private val permissionLauncher: ActivityResultLauncher<String>,
) : FlowCollector<UiEvent<*>> {
    override suspend fun emit(value: UiEvent<*>) {
        // Unchecked cast: a UiEvent that is not a DashboardScreenEvent throws ClassCastException
        // here, which ends the surrounding collect.
        val event = value as DashboardScreenEvent
        if (event is NotificationPermissionRequested) {
            // Throws ClassCastException if the collector was built with a non-activity context,
            // such as an application context.
            val activity = context as AppCompatActivity
            // All three callbacks are built up front, but the branch below invokes exactly one of
            // them.
            val onPermissionGranted = NotificationFunction(viewModel)
            val onShowPermissionRationale = viewModel::onNotificationPermissionDeniedDenied
            val onRequestPermission = ActionReference(index = 3, viewModel = viewModel)
            // Granted, rationale needed, or not yet asked
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS,
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                onPermissionGranted.invoke()
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS,
                )
            ) {
                // shouldShowRequestPermissionRationale returns true once the user has denied the
                // permission but has not blocked further prompts.
                onShowPermissionRationale.invoke()
            } else {
                // This branch covers both a first request and a permanently denied permission,
                // because the rationale check returns false in both cases.
                onRequestPermission.invoke()
            }
        }
        // Below API 33 (TIRAMISU), POST_NOTIFICATIONS is not a runtime permission, so the event is
        // dropped there. The grant result arrives through the launcher's registered callback, not
        // here.
        if (event is NotificationPermissionNeeded &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
        // The user picker was asked for while the contacts permission is unknown: the view model
        // asks for it first, then opens the picker.
        if (event is ShowAllBundles) {
            viewModel.onOpenAccount()
        }
        if (event is DorsalinDeeplinkClickEvent) {
            ContentBlockHelper.openDeeplink(
                context = context,
                deepLink = event.uri,
            )
        }
        if (event is DorsalinUrlClickEvent) {
            // Opens the URL in a default Custom Tab. Uri.parse does not validate, so a malformed
            // string reaches launchUrl unchanged.
            CustomTabsIntent.Builder().build().launchUrl(
                context,
                Uri.parse(event.url),
            )
        }
        if (event is WidgetRefreshRequested) {
            // Periodic widget refresh, only while connected
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "WidgetRefreshWorker",
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                PeriodicWorkRequest.Builder(
                    WidgetRefreshWorker::class.java,
                    15,
                    TimeUnit.MINUTES,
                ).setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                ).build()
            )
        }
        if (event is SecurityQuestionRequested) {
            val activity = context as AppCompatActivity
            // The confirm, auto-logout and resend-SMS actions each route back to the view model
            // through their own wrapper object.
            ComposerUtils.showSecurityQuestion(
                context = activity,
                onConfirm = ActionFunctionReference(index = 3, viewModel = viewModel),
                onAutoLogout = ActionReference2(index = 4, viewModel = viewModel),
                onResendSms = ActionReference3(viewModel),
            )
        }
    }
}
