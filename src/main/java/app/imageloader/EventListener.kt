/*
 * Declares hooks for the stages of an image request: start and end hooks for mapping, fetching and
 * decoding, plus hooks for preparation, size resolution and transformation. It adds these to the
 * start, cancel, error and success hooks inherited from Request.Listener. NoOpEventListener gives
 * every hook an empty body, and NONE is one shared instance of it for callers that need no events.
 */
package app.imageloader

import android.graphics.Bitmap
import decode.ComposeSpacerHost
import decode.DecodeResult
import decode.Decoder
import fetch.FetchResult
import fetch.Fetcher
import request.Request
import request.RequestResult
import size.Size

interface EventListener : Request.Listener {
    /**
     * The decode and fetch hooks receive the component doing the work and the ComposeSpacerHost
     * options object used for that step.
     */
    fun onDecodeEnd(request: Request, decoder: Decoder, options: ComposeSpacerHost, result: DecodeResult)

    fun onDecodeStart(request: Request, decoder: Decoder, options: ComposeSpacerHost)

    fun onFetchEnd(request: Request, fetcher: Fetcher<*>, options: ComposeSpacerHost, result: FetchResult)

    fun onFetchStart(request: Request, fetcher: Fetcher<*>, options: ComposeSpacerHost)

    /**
     * The mapping hooks are typed as Any, so a listener has to cast the input and output itself.
     */
    fun onMapEnd(request: Request, output: Any)

    fun onMapStart(request: Request, input: Any)

    fun onPrepare(request: Request)

    fun onSizeResolved(request: Request, size: Size)

    fun onTransformStart(request: Request)

    fun onTransformed(request: Request, bitmap: Bitmap)

    /**
     * Implements all fourteen hooks, including the four from Request.Listener, with empty bodies.
     */
    class NoOpEventListener : EventListener {
        override fun onMapStart(request: Request, input: Any) {
        }

        override fun onPrepare(request: Request) {
        }

        override fun onTransformed(request: Request, bitmap: Bitmap) {
        }

        override fun onMapEnd(request: Request, output: Any) {
        }

        override fun onFetchEnd(request: Request, fetcher: Fetcher<*>, options: ComposeSpacerHost, result: FetchResult) {
        }

        override fun onSizeResolved(request: Request, size: Size) {
        }

        override fun onDecodeEnd(request: Request, decoder: Decoder, options: ComposeSpacerHost, result: DecodeResult) {
        }

        override fun onDecodeStart(request: Request, decoder: Decoder, options: ComposeSpacerHost) {
        }

        override fun onTransformStart(request: Request) {
        }

        override fun onFetchStart(request: Request, fetcher: Fetcher<*>, options: ComposeSpacerHost) {
        }

        override fun onCancel(request: Request) {
        }

        override fun onError(request: Request, throwable: Throwable) {
        }

        override fun onStart(request: Request) {
        }

        override fun onSuccess(request: Request, metadata: RequestResult.Metadata) {
        }
    }

    companion object {
        /**
         * A single instance is shared by all users, and it holds no state.
         */
        val NONE = NoOpEventListener()
    }
}
