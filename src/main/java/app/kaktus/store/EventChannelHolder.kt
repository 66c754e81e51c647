/*
 * Holds a buffered channel of deep-link destinations and exposes it as a flow.
 */
package app.kaktus.store

import app.kaktus.mobil.feature.navigation.deeplink.DeepLinkDestination
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class EventChannelHolder {
    val eventChannel = Channel<DeepLinkDestination>(Channel.BUFFERED)

    /**
     * receiveAsFlow delivers each event to only one collector.
     */
    val events = eventChannel.receiveAsFlow()

}
