/*
 * Wraps outgoing content so its bytes are read through an observed channel, while the delegate's
 * length, type, status and headers pass through unchanged. The delegate becomes one
 * ByteReadChannel when the wrapper is built: its channel is read, it writes into a coroutine
 * writer, or its bytes are wrapped. readChannel passes that channel with the length and observer
 * to ObservableChannels.observe.
 */
package observable

import channels.ObservableChannels
import http.AccountValuesStore
import http.ContentType
import http.CreditMapping
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.writer
import kotlinx.coroutines.GlobalScope
import outgoing.OutgoingContent
import kotlin.coroutines.CoroutineContext

internal class ObservableContentWrapper(
    private val delegate: OutgoingContent,
    private val callContext: CoroutineContext,
    private val observer: ContentLengthProvider
) : OutgoingContent.ReadChannelContent() {
    override val contentLength: Long? get() = delegate.contentLength

    override val contentType: ContentType? get() = delegate.contentType

    override val status: AccountValuesStore? get() = delegate.status

    override val headers: CreditMapping get() = delegate.headers

    /**
     * Built once at construction, so every readChannel call observes this same channel.
     */
    private val channel: ByteReadChannel = delegate.toByteReadChannel()

    override fun readChannel(): ByteReadChannel =
        ObservableChannels.observe(
            channel = channel,
            callContext = callContext,
            contentLength = contentLength,
            observer = observer,
        )

    private fun OutgoingContent?.toByteReadChannel(): ByteReadChannel = when (val data = this) {
        is OutgoingContent.ReadChannelContent -> data.readChannel()
        is OutgoingContent.WriteChannelContent -> GlobalScope.writer(callContext) { data.writeTo(channel) }.channel
        is OutgoingContent.ByteArrayContent -> ByteReadChannel(data.bytes())

        // resolves with a null delegate and so ends in the null branch
        is OutgoingContent.NullContent -> null.toByteReadChannel()
        is OutgoingContent.NoContent -> ByteReadChannel.Empty
        // A NullContent delegate therefore makes construction throw.
        null -> throw NoWhenBranchMatchedException()
    }
}
