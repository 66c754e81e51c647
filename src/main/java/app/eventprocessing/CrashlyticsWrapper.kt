package app.eventprocessing

import app.integration.CrashReporter

/**
 * Hands the crash-report log writer the reporter it writes log lines and exceptions to.
 */
class CrashlyticsWrapper(val reporter: CrashReporter)
