package app.kaktus.mobil.android

import D1.n_2
import Vg.b_2
import Xg.a_2
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import callbacks.FcmTokenListener
import crash.CrashFilter
import crashreporting.CrashlyticsLogger
import app.eventprocessing.CrashlyticsWrapper
import app.di.koin.KoinSetupAction
import fe.u_2
import fe.w_2
import m9.e_2
import m9.i_2
import m9.j_2
import app.bootstrap.ModuleHolder
import org.koin.core.error.KoinAppAlreadyStartedException
import app.integration.CrashReporter
import platform.PlatformSqlite
import startup.ConfirmMsisdnLinkContinuation

/**
 * Application entry point; runs once per process before any activity, setting up dependency
 * injection, logging and the notification channel.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        val platformSqlite = PlatformSqlite(this)
        val backButtonOnTopListener = ModuleHolder.backButtonOnTopListener
        val fcmTokenListener = FcmTokenListener(0, this)
        // Dependency injection and logging are set up only once per process
        if (!ConfirmMsisdnLinkContinuation.initialized) {
            val crashlyticsWrapper = CrashlyticsWrapper(CrashReporter(0))
            val koinSetupAction = KoinSetupAction(fcmTokenListener, platformSqlite, backButtonOnTopListener)
            // Holding this lock makes the check and assignment of a_2.b atomic, so a second start
            // attempt throws instead of replacing the first application.
            synchronized(a_2.a) {
                val koinApplication = b_2()
                if (a_2.b != null) {
                    throw KoinAppAlreadyStartedException("A Koin Application has already been started")
                }
                a_2.b = koinApplication.a
                // Modules are registered here before koinApplication.a.a() runs, so that call sees
                // the full setup.
                koinSetupAction.invoke(koinApplication)
                koinApplication.a.a()
            }
            val logger = i_2.c
            val severityConfig = logger.a
            // Severity and writers share logger.a, so each write locks it to avoid racing readers
            // on other threads.
            synchronized(severityConfig) {
                severityConfig.a = j_2.Debug
            }
            synchronized(e_2.a) {
                e_2.b = "SampleApp"
            }
            // Log output goes both to crash reporting, filtered by CrashFilter::throwableFilter,
            // and to w_2.l.
            val logWriters = u_2.j0(CrashlyticsLogger(crashlyticsWrapper, CrashFilter::throwableFilter), w_2.l)
            val writerConfig = logger.a
            synchronized(writerConfig) {
                writerConfig.b = logWriters
            }
            // Set last, so a failure above leaves the flag false.
            ConfirmMsisdnLinkContinuation.initialized = true
        }
        val context = applicationContext
        val notificationManager = n_2(context)
        // Creating a channel with an existing id is harmless, so this runs on every start outside
        // the guard.
        val channel = NotificationChannel(
            context.getString(2131820949),
            context.getString(2131820571),
            NotificationManager.IMPORTANCE_HIGH,
        )
        n_2.b_2.a(notificationManager.a, channel)
    }
}
