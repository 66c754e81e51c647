/*
 * Adapts a state collector to a string collector by passing on only each state's phone number.
 */
package zenrelio

import kotlinx.coroutines.flow.FlowCollector

internal class MappedPhoneNumberCollector(
    private val downstream: FlowCollector<String>,
) : FlowCollector<BrasaLorViewState> {

    override suspend fun emit(value: BrasaLorViewState) {
        downstream.emit(value.phoneNumber)
    }
}
