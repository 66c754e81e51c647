/*
 * Runs a sync of the configuration source as a suspend use case, ignoring its Unit input.
 */
package dorsalin

import app.kaktus.store.SyncSource
import usecase.UseCase

class LoadDorsalinConfigurationUseCase(private val configSource: SyncSource<Unit>) :
    UseCase<Unit, Unit>() {

    override suspend fun build(input: Unit) = build()

    private suspend fun build() {
        configSource.sync()
    }
}
