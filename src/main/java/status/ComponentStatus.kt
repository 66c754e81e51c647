package status

/** A form control's status is the loading status of what it controls. */
typealias ComponentStatus = usage.LoadingStatus
