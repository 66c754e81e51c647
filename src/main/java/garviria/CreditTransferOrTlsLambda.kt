/*
 * A function object that does one of two jobs, chosen by variant. Variant 0 makes a Ktor request a
 * POST to credit/transfer, with the transfer DTO as its body. Any other variant copies an
 * endpoint's HTTPS certificates, cipher suites and server name onto a TLS config builder. Either
 * way it returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package garviria

import app.kaktus.mobil.network.rest.dto.request.CreditTransferRequestDto
import io.ktor.client.engine.cio.Endpoint
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.network.sockets.InetSocketAddress
import io.ktor.network.tls.TLSConfigBuilder

class CreditTransferOrTlsLambda(val variant: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {

    override fun invoke(requestBuilder: Any?) : Any? {
        // The second argument is the REST client in branch 0 but the socket address in the other
        // branch.
        val api = second

        when(variant) {
            0 -> {
                val httpRequestBuilder = requestBuilder as HttpRequestBuilder
                val creditTransfer = first as CreditTransferRequestDto
                val api2 = api as RestApiClient

                httpRequestBuilder.run {
                    method = HttpMethod.parse("POST")
                    api2.run { url(service.baseUrl + "credit/transfer") }

                    setBody(creditTransfer)
                    Unit
                }
            }
            else -> {
                val tlsConfig = requestBuilder as TLSConfigBuilder
                val config = first as Endpoint
                val realAddress = api as InetSocketAddress
                tlsConfig.run {
                    val https = config.config.https
                    // Certificates are added to those the builder already holds, while cipher
                    // suites and server name are overwritten.
                    certificates += https.certificates
                    cipherSuites = https.cipherSuites
                    serverName = https.serverName
                    // without a configured server name the connected host name is used
                    serverName = serverName ?: realAddress.hostname
                }
            }
        }
        return Unit
    }

}
