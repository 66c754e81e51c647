/*
 * Turns three unrelated callbacks into one Function1 that picks its work by kind. Kind 0 flips the
 * limit switch based on the current view state. Kind 1 fills in an HTTP request to unregister push
 * notifications. Any other kind reads from a byte channel into the buffer it is given.
 */
package A4

import app.kaktus.mobil.network.rest.dto.request.UnregisterDeviceRequestDto
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import kotlin.Unit
import kotlin.jvm.internal.Ref
import rest.PushNotificationApi
import elnolix.TelmeTecActions
import elnolix.TelmeTecViewState

/**
 * What first and second must be depends on kind; a mismatched pairing fails with a
 * ClassCastException when invoked, not when constructed.
 */
class ActionEffectLambda(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : Function1<Any?, Unit> {
    /**
     * Kind 0 ignores argument; kind 1 expects the request builder and every other kind expects the
     * buffer.
     */
    public override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                val viewState = first as TelmeTecViewState
                val actions = second as TelmeTecActions
                // The switch turns an active limit off and an inactive one on
                if (viewState.contentData.isLimitActive) {
                    actions.deactivateLimit()
                } else {
                    actions.activateLimit()
                }
            }
            1 -> {
                val builder = argument as HttpRequestBuilder
                val body = first as UnregisterDeviceRequestDto
                val api = second as PushNotificationApi
                builder.method = HttpMethod.Post
                // The path is appended with no separator, so the base URL needs a trailing slash
                // for the two to join correctly.
                builder.url { takeFrom(api.config.baseUrl + "pushNotification/unregister") }
                builder.setBody(body)
            }
            else -> {
                val buffer = argument as ByteBuffer
                val ref = first as Ref.IntRef
                // The Ref carries the read count out to the caller: 0 if nothing was available, or
                // -1 at end of stream.
                ref.element = (second as ReadableByteChannel).read(buffer)
            }
        }
    }
}
