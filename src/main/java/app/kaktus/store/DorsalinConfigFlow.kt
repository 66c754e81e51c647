/*
 * Passes on the configuration lists from the source flow, skipping empty lists so collectors see
 * only non-empty ones.
 */
package app.kaktus.store

import app.kaktus.mobil.network.rest.dto.response.DorsalinConfigurationDto
import inmemorycache.UnwrappingFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

class DorsalinConfigFlow(
    val source: UnwrappingFlow<List<DorsalinConfigurationDto>>
) : Flow<List<DorsalinConfigurationDto>> by source.filter({
    it.isNotEmpty()
})
