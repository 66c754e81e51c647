/*
 * Starts a loopback HTTP server with a JSON endpoint that sets a cookie and an endpoint that
 * answers 404, then sends requests through a RequestQueue over a RequestExecutor. Outcome collects
 * whichever callback fires while pumping the Robolectric main looper until it does. setUp starts
 * the server before the queue, and tearDown stops the queue before the server. Further tests check
 * charset parsing and how account-recovery requests split their values between the URL and the
 * body.
 */
package cz.valsaro.core.http

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import cz.valsaro.core.api.customer.request.AccountSecurityAnswerRequest
import cz.valsaro.core.api.customer.request.AccountUnlockRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RequestQueueTest {

    class Greeting {
        var name: String? = null
    }

    private lateinit var server: HttpServer
    private lateinit var queue: RequestQueue
    private var cookieSeen: String? = null

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, which url() reads back from server.address.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/greeting") { exchange ->
            cookieSeen = exchange.requestHeaders.getFirst("Cookie")
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.responseHeaders.add("Set-Cookie", "session=abc; Path=/")
            val body = """{"name":"core"}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.createContext("/missing") { exchange ->
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
        }
        server.start()
        queue = RequestQueue(RequestExecutor(RuntimeEnvironment.getApplication()))
        queue.start()
    }

    @After
    fun tearDown() {
        queue.stop()
        server.stop(0)
    }

    private fun url(path: String) = "http://localhost:${server.address.port}$path"

    private fun greeting(path: String) = HttpDataRequest(HttpRequest.HttpMethod.GET, url(path), Greeting::class.java)

    /** Runs the main looper until the callback has been called. */
    private class Outcome : RequestCallback<Greeting> {
        var response: HttpResponse<Greeting>? = null
        var error: HttpException? = null
        var canceled = false
        var onMainThread = false

        override fun postCanceled(request: HttpRequest<Greeting>) {
            canceled = true
        }

        override fun postError(request: HttpRequest<Greeting>, exception: HttpException) {
            error = exception
        }

        override fun postResponse(request: HttpRequest<Greeting>, response: HttpResponse<Greeting>) {
            // The thread is checked when delivery happens, since it can't be seen afterwards.
            onMainThread = Looper.myLooper() == Looper.getMainLooper()
            this.response = response
        }

        fun await(): Outcome {
            // If nothing arrives within ten seconds, await returns with every field unset, so the
            // test fails on its asserts instead of hanging.
            val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
            while (response == null && error == null && !canceled && System.nanoTime() < deadline) {
                Thread.sleep(10)
                // Callbacks posted to the main looper run only when the test idles it, so without
                // this the loop would always time out.
                ShadowLooper.idleMainLooper()
            }
            return this
        }
    }

    @Test
    fun responseIsParsedAndDeliveredOnTheMainThread() {
        val outcome = Outcome()
        queue.add(greeting("/greeting"), "tag", outcome)

        outcome.await()

        assertEquals("core", outcome.response!!.body().name)
        assertTrue(outcome.onMainThread)
    }

    @Test
    fun cookieSetByOneResponseIsSentWithTheNext() {
        // The first exchange receives Set-Cookie, and the second has to send it back for
        // cookieSeen to match.
        Outcome().also { queue.add(greeting("/greeting"), "tag", it) }.await()
        Outcome().also { queue.add(greeting("/greeting"), "tag", it) }.await()

        assertEquals("session=abc", cookieSeen)
    }

    @Test
    fun errorStatusIsDeliveredAsServerResponseException() {
        val outcome = Outcome()
        queue.add(greeting("/missing"), "tag", outcome)

        outcome.await()

        // The cast throws if the error is any other HttpException type, which also fails the test.
        assertEquals(404, (outcome.error as ServerResponseException).response.statusCode)
    }

    @Test
    fun canceledRequestIsReportedAsCanceledAndNoLongerRunning() {
        // The queue is stopped first so the request stays queued and cannot run before cancelAll
        // reaches it. Restarting afterwards lets the cancel callback be delivered.
        queue.stop()
        val outcome = Outcome()
        queue.add(greeting("/greeting"), "tag", outcome)

        queue.cancelAll()
        queue.start()
        outcome.await()

        assertTrue(outcome.canceled)
        assertTrue(!queue.isRunning("tag"))
    }

    @Test
    fun charsetIsReadFromContentType() {
        assertEquals("ISO-8859-2", HttpRequest.parseCharset(mapOf("Content-Type" to "text/plain; charset=ISO-8859-2")))
        // With no charset parameter in Content-Type, UTF-8 is the fallback.
        assertEquals("UTF-8", HttpRequest.parseCharset(mapOf("Content-Type" to "application/json")))
    }

    @Test
    fun accountRecoverySecretsTravelInTheBodyNotTheUrl() {
        val unlock = AccountUnlockRequest(url("")).apply { setOtp("1234"); setNewPassword("Secret1") }
        val check = AccountSecurityAnswerRequest(url("")).apply { setPuk2("87654321") }

        // Only the otp appears in the URL, while the new password and the puk2 are sent in the
        // bodies.
        assertEquals(url("/account-recovery?action=unlock&otp=1234"), unlock.url)
        assertEquals("newPassword=Secret1", String(unlock.body))
        assertEquals(url("/account-recovery?action=check"), check.url)
        assertEquals("puk2=87654321", String(check.body))
    }
}
