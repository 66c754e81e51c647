/*
 * Binds tracking, crash reporting, performance monitoring and start-up classes as Koin singletons.
 * Each implementation is registered with bind, so a lookup by the concrete class or by its
 * interface returns the same shared instance.
 */
package definitions

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import startup.AppInitializer
import tracking.AnalyticsTracker
import tracking.AnalyticsTrackerImpl
import tracking.CrashReporter
import tracking.CrashReporterImpl
import tracking.EventLogger
import tracking.EventLoggerImpl
import tracking.MissingPayment
import tracking.MissingPaymentBase
import tracking.PerformanceMonitor
import tracking.PerformanceMonitorImpl

val FeatureModule = module {
    // MissingPaymentBase is resolvable both as itself and as MissingPayment.
    singleOf(::MissingPaymentBase) bind MissingPayment::class
    singleOf(::AnalyticsTrackerImpl) bind AnalyticsTracker::class
    singleOf(::EventLoggerImpl) bind EventLogger::class
    singleOf(::CrashReporterImpl) bind CrashReporter::class
    singleOf(::PerformanceMonitorImpl) bind PerformanceMonitor::class
    singleOf(::AppInitializer)
}
