package pushtoken

import base.BaseModule
import co.touchlab.kermit.Logger
import usecase.UseCase
import kotlinx.coroutines.flow.first
import app.kaktus.store.DeviceRegistrationRepository

/**
 * Use case for registering the current push token.
 */
class RegisterPushTokenCase(
    private val tokenService: DeviceRegistrationRepository,
    private val dispatchers: BaseModule,
) : UseCase<Unit, Unit>() {
    override suspend fun build(input: Unit) {
        // A null token ends the call without contacting the repository.
        val token = dispatchers.pushTokenFlow.first() ?: return
        // Errors from registerDevice are logged and swallowed, not passed to the caller.
        runCatching {
            tokenService.registerDevice(
                token = token,
            )
        }
            .onSuccess { Logger.d { "Push token registered" } }
            .onFailure { Logger.e(it) { "Could not register push token" } }
    }

    /**
     * Registers the current token; called after sign-in and after linking a line.
     */
    suspend fun registerToken() = build(Unit)
}
