package notice

/** The maintenance overlay's view model, under the name the shared callbacks use. */
typealias NoticeViewModel = maintenance.MaintenanceViewModel

/** The maintenance window the overlay shows, with its title and message in both languages. */
typealias NoticeViewState = maintenance.MaintenanceState
