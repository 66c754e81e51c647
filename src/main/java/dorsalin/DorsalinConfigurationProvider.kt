/*
 * Exposes the configuration source's flow as a flow use case; building with Unit returns
 * getSource() directly.
 */
package dorsalin

import kotlinx.coroutines.flow.Flow
import app.kaktus.store.SyncSource
import usecase.FlowUseCase

class DorsalinConfigurationProvider(private val configSource: SyncSource<Unit>) : FlowUseCase<Unit, Unit>() {

    override fun build(args: Unit): Flow<Unit> = configSource.getSource()
}
