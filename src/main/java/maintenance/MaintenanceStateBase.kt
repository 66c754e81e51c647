package maintenance

/**
 * What the maintenance check found: a window ([MaintenanceState]) or [MaintenanceNone] when a
 * required update takes precedence.
 */
abstract class MaintenanceStateBase

/**
 * No maintenance is shown, e.g. because the app must be updated first.
 */
data object MaintenanceNone : MaintenanceStateBase()
