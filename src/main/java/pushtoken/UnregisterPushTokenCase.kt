package pushtoken

import base.BaseModule
import co.touchlab.kermit.Logger
import usecase.UseCase
import kotlinx.coroutines.flow.first
import app.kaktus.store.DeviceRegistrationRepository

/**
 * Use case for unregistering the current push token.
 */
class UnregisterPushTokenCase(
    private val tokenService: DeviceRegistrationRepository,
    private val dispatchers: BaseModule,
) : UseCase<Unit, Unit>() {
    override suspend fun build(input: Unit) {
        // A null token ends the call without contacting the repository.
        val token = dispatchers.pushTokenFlow.first() ?: return
        // Errors from unregisterDevice are logged and swallowed, not passed to the caller.
        runCatching {
            tokenService.unregisterDevice(
                token = token,
            )
        }
            .onSuccess { Logger.d { "Push token unregistered" } }
            .onFailure { Logger.e(it) { "Could not unregister push token" } }
    }

    /**
     * Unregisters the current token; called before a line is linked, ahead of [RegisterPushTokenCase.registerToken].
     */
    suspend fun unregisterToken() = build(Unit)
}
