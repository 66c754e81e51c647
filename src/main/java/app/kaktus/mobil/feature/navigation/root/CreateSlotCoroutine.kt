package app.kaktus.mobil.feature.navigation.root

import m9.j_2

// Starts on the biometric lock when the secured storage says so, otherwise on login.
internal suspend fun createSlotCoroutine(navigator: RootNavigatorImpl): RootDestination = runCatching { navigator.securedStorage.getLoading() }
    .onFailure {
        // Any failure reading storage is logged and then treated as false, so startup falls back
        // to Login.
        val logger = navigator.logger
        // Logged only when error severity is enabled
        if (logger.a.a <= j_2.Error) {
            logger.a(logger.b, "Failed to get data from securedStorage", it, j_2.Error)
        }
    }
    .getOrDefault(false)
    .let { if (it) RootDestination.BiometricLock else RootDestination.Login }
