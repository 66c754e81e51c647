/*
 * Adapts SwitchUserCase to the dashboard's start call: a reload is chained onto the switch's
 * result, and failures go to result.
 */
package app.dashboard

import userselection.SwitchUserCase

/**
 * Switching the line: once the picked line is selected and the caches are cleared, the dashboard
 * loads again with a forced sync, so the header and the credit follow the new line. A failure is
 * reported to [result], as for the other cases the dashboard starts.
 */
internal fun DashboardViewModel.startStateFlow(
    logic: SwitchUserCase,
    args: SwitchUserCase.Args,
    result: (Throwable) -> Unit,
): Unit = startStateFlow(logic, args) {
    // Reloading in onNext ties it to the switch's result rather than to the start of the call.
    onNext = { loadDashboardData(forceSync = true) }
    onError = result
}
