package app.kaktus.mobil.android

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.core.app.NotificationManagerCompat
import crash.CrashFilter
import crashreporting.CrashlyticsLogger
import app.eventprocessing.CrashlyticsWrapper
import app.di.koin.KoinSetupAction
import definitions.appModules
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import co.touchlab.kermit.platformLogWriter
import app.bootstrap.ModuleHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import app.integration.CrashReporter
import com.google.firebase.FirebaseApp

/**
 * Application entry point; runs once per process before any activity, setting up dependency
 * injection, logging and the notification channel.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        val persistenceModule = ModuleHolder.instance
        // Dependency injection and logging are set up only once per process
        if (!initialized) {
            val crashlyticsWrapper = CrashlyticsWrapper(CrashReporter(0))
            // The configuration gives the graph this application as its Context, plus the modules
            // built around it.
            val koinSetupAction = KoinSetupAction(
                {
                    androidContext(this@App)
                    modules(appModules(this@App))
                },
                persistenceModule,
            )
            // Push messaging reads its project settings (values/firebase.xml) from here; no
            // library start-up provider runs before this build's App.
            FirebaseApp.initializeApp(this)
            // startKoin throws if an application has already been started, instead of replacing
            // the first one.
            startKoin { koinSetupAction.invoke(this) }
            Logger.setMinSeverity(Severity.Debug)
            Logger.setTag("SampleApp")
            // Log output goes both to crash reporting, filtered by CrashFilter::throwableFilter,
            // and to the platform log.
            Logger.setLogWriters(CrashlyticsLogger(crashlyticsWrapper, CrashFilter::throwableFilter), platformLogWriter())
            // Set last, so a failure above leaves the flag false.
            initialized = true
        }
        val context = applicationContext
        val notificationManager = NotificationManagerCompat.from(context)
        // Creating a channel with an existing id is harmless, so this runs on every start outside
        // the guard.
        val channel = NotificationChannel(
            context.getString(2131820949),
            context.getString(2131820571),
            NotificationManager.IMPORTANCE_HIGH,
        )
        notificationManager.createNotificationChannel(channel)
    }

    private companion object {
        var initialized = false
    }
}
