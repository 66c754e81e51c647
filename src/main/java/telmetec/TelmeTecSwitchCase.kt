/*
 * A use case that first picks the limit, then calls the repository method for the chosen mode.
 */
package telmetec

import app.kaktus.store.TelmeTecRepository
import usecase.UseCase

/**
 * Switches the spending limit: ACTIVATE turns it on, RESET starts it again from zero usage; both
 * send the amount the customer typed, or keep the cut-off amount already set when none was typed.
 */
class TelmeTecSwitchCase(
    private val repository: TelmeTecRepository,
) : UseCase<TelmeTecSwitchCase.Args, Unit>() {

    enum class Mode { RESET, ACTIVATE }

    data class Args(val mode: Mode, val limit: Double? = null)

    override suspend fun build(args: Args) {
        /**
         * The repository is synced only when no limit was given. For example, a typed 20.0 is sent
         * unchanged, while null sends whatever getCutOffLimitOrZero returns.
         */
        val limit = args.limit ?: repository.syncTelmeTec(false).getCutOffLimitOrZero()
        when (args.mode) {
            Mode.RESET -> repository.resetTelmeTec(limit)
            Mode.ACTIVATE -> repository.activateTelmeTec(limit)
        }
    }
}
