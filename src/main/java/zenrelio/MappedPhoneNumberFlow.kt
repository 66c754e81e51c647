/*
 * Views the state flow as a flow of phone numbers, emitting the current number first and then one
 * for each new state.
 */
package zenrelio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class MappedPhoneNumberFlow(
    private val uiState: MutableStateFlow<BrasaLorViewState>,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        uiState.collect(MappedPhoneNumberCollector(downstream = collector))
    }
}
