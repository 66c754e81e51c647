package zenlaTia.ui

import app.kaktus.mobil.ui.screen.zenlatia.ZenlaTiaEvent
import kotlinx.coroutines.flow.FlowCollector

internal class RoamingEventCollector : FlowCollector<ZenlaTiaEvent> {
    /**
     * Events are consumed and dropped so the flow keeps being drained.
     */
    override suspend fun emit(value: ZenlaTiaEvent) {
        // Roaming zones events trigger no action on this screen.
    }
}
