package noticedata

/** What the maintenance check found, under the names the shared callbacks use. */
typealias NoticeResult = maintenance.MaintenanceStateBase

/** A maintenance window to show. */
typealias NoticeAvailable = maintenance.MaintenanceState

/** No maintenance window to show. */
typealias NoNotice = maintenance.MaintenanceNone
