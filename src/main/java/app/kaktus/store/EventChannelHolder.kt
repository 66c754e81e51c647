package app.kaktus.store

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class EventChannelHolder {
    private val eventChannel = Channel<Any?>(Channel.BUFFERED)

    /**
     * receiveAsFlow hands each event to only one collector.
     */
    val events = eventChannel.receiveAsFlow()

}
