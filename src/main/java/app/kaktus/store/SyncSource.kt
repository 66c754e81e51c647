package app.kaktus.store

interface SyncSource {

    fun getSource(): DorsalinConfigurationFlow

    /**
     * Failures are reported inside the Result and are not thrown.
     */
    suspend fun sync(): Result<Unit>
}
