package app.errors

/**
 * The maintenance notice's view model under the name the shared callbacks take it by: they log
 * its errors and show the notice it loads.
 */
typealias ErrorLogger = maintenance.MaintenanceViewModel
