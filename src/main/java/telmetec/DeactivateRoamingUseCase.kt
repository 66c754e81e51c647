/*
 * A use case that maps a requested roaming action to one repository call and returns the server's
 * response.
 */
package telmetec

import app.kaktus.mobil.network.rest.dto.response.TelmeTecResponseDto
import app.kaktus.store.TelmeTecRepository
import usecase.UseCase

/**
 * Sends an action on the roaming spending limit; the deactivation screen sends DEACTIVATE, which
 * turns the limit off.
 */
class DeactivateRoamingUseCase(
    private val repository: TelmeTecRepository,
) : UseCase<DeactivateRoamingUseCase.Request, TelmeTecResponseDto>() {

    /**
     * build's when is an expression, so adding a constant here means adding a branch there.
     */
    enum class Action { DEACTIVATE }

    data class Request(val action: Action)

    override suspend fun build(args: Request): TelmeTecResponseDto = when (args.action) {
        Action.DEACTIVATE -> repository.deactivateTelmeTec()
    }
}
