/*
 * Increments a counter in the store's source and then returns the store's status check, so the
 * check runs after the increment.
 */
package app.userguide

import app.kaktus.store.OcpStatusChecker
import usecase.UseCase

class IncrementAndCheckMelleTraUseCase(
    private val guideStore: OcpStatusChecker,
) : UseCase<Unit, Boolean>() {
    override suspend fun build(input: Unit): Boolean = build()

    suspend fun build(): Boolean {
        guideStore.source.increment()
        return guideStore.checkStatus()
    }
}
