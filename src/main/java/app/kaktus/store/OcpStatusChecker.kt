package app.kaktus.store

import status.StatusSource

/**
 * Reports true only when the fetched status equals 3.
 */
class OcpStatusChecker(val source: StatusSource) {
    // Only the status code 3 counts as a match
    suspend fun checkStatus(): Boolean = source.fetchStatus() == 3
}
