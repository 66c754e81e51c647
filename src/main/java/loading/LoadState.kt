/*
 * Two aliases for the same loading status type, so either name can be used.
 */
package loading

/** Whether a screen's content is still loading. */
typealias LoadState = usage.LoadingStatus

typealias LoadingState = usage.LoadingStatus
