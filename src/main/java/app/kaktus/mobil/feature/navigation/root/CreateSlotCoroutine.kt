package app.kaktus.mobil.feature.navigation.root

// Starts on the biometric lock when the secured storage says so, otherwise on login.
internal suspend fun createSlotCoroutine(navigator: RootNavigatorImpl): RootDestination = runCatching { navigator.securedStorage.getLoading() }
    .onFailure {
        // Any failure reading storage is logged and then treated as false, so startup falls back
        // to Login.
        navigator.logger.e(it) { "Failed to get data from securedStorage" }
    }
    .getOrDefault(false)
    .let { if (it) RootDestination.BiometricLock else RootDestination.Login }
