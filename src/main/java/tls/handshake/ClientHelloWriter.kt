/*
 * Builds callbacks dispatched by index; branch 0 serializes a TLS ClientHello body into a Sink,
 * and the others route errors into view-model state or feed a graphics layer value. In branch 0
 * the fixed fields go straight to the sink, while each extension is built in its own Buffer first
 * so their combined size can be written as the extensions length before the bodies are copied out.
 * The final branch returns a new SupportViewState; the rest return Unit.
 */
package tls.handshake

import androidx.compose.ui.graphics.GraphicsLayerScope
import app.kaktus.mobil.feature.navigation.signedin.MasterAccountEditorComponentImpl
import app.kaktus.mobil.network.rest.result.NetworkError
import app.util.ErrorMessageMapper
import app.biometriclock.BiometricLockViewModel
import io.ktor.network.tls.TLSClientHandshake
import io.ktor.utils.io.core.remaining
import io.ktor.utils.io.core.writeFully
import io.ktor.utils.io.core.writeText
import kotlinx.io.Buffer
import kotlinx.io.Sink
import lazystate.LazyState
import network.RequestError
import sms.SmsViewModel
import app.support.SupportViewState
import usage.LoadingStatus

class ClientHelloWriter3(val index: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // Accumulator used only by branch 0 to total the extension sizes.
        var sumOf = 0
        return when (index) {
            0 -> {
                val write = arg as Sink
                val target = target as TLSClientHandshake
                val config = target.l
                val suites = config.d
                val bytes = ByteArray(32)
                val byteArray = target.o

                // Protocol version TLS 1.2
                write.writeShort(771.toShort())
                write.writeFully(byteArray, 0, byteArray.size)
                // Session id of 32 zero bytes
                write.writeByte(32.toByte())
                write.writeFully(bytes, 0, 32)
                // The cipher suite list length is in bytes, two per suite: 5 suites give 10,
                // followed by ten bytes of suite codes.
                write.writeShort((suites.size * 2).toShort())
                for (suite in suites) {
                    write.writeShort(suite.a)
                }
                // A single compression method: none
                write.writeByte(1.toByte())
                write.writeByte(0.toByte())

                val extensions = ArrayList<Buffer>()

                // Signature algorithms extension
                val signatureAlgorithms = Ld.h_2.a
                val signatureBuffer = Buffer()
                signatureBuffer.writeShort(13.toShort())
                // Layout is type 13, extension data length, list length, then two bytes per entry
                // from its a and b parts; with 3 entries the list length is 6 and the data length
                // 8.
                val signatureLength = signatureAlgorithms.size * 2
                signatureBuffer.writeShort((signatureLength + 2).toShort())
                signatureBuffer.writeShort(signatureLength.toShort())
                for (algorithm in signatureAlgorithms) {
                    signatureBuffer.writeByte(algorithm.a.l)
                    signatureBuffer.writeByte(algorithm.b.l)
                }
                extensions.add(signatureBuffer)

                // Named curves extension
                val curves = Ld.d_2.a
                val curvesBuffer = Buffer()
                // The limit keeps curvesLength + 2 within a positive Short: 16382 curves give
                // 32764 + 2 = 32766, just below 32767.
                if (curves.size > 16382) {
                    throw IllegalArgumentException("Too many named curves provided: at most 16382 could be provided")
                }
                curvesBuffer.writeShort(10.toShort())
                val curvesLength = curves.size * 2
                curvesBuffer.writeShort((curvesLength + 2).toShort())
                curvesBuffer.writeShort(curvesLength.toShort())
                for (curve in curves) {
                    curvesBuffer.writeShort(curve.l)
                }
                extensions.add(curvesBuffer)

                // Point formats extension
                val formats = Ld.f_2.a
                val formatsBuffer = Buffer()
                formatsBuffer.writeShort(11.toShort())
                val formatsCount = formats.size
                // The data length counts the one-byte count plus one byte per format: 2 formats
                // give data length 3 and count 2.
                formatsBuffer.writeShort((1 + formatsCount).toShort())
                formatsBuffer.writeByte(formatsCount.toByte())
                for (format in formats) {
                    formatsBuffer.writeByte(format.l)
                }
                extensions.add(formatsBuffer)

                // Server name extension
                val serverName = config.e
                if (serverName != null) {
                    val serverNameBuffer = Buffer()
                    // Names under 32762 characters keep length + 5 within a positive Short; the 5
                    // covers the two-byte list length, one-byte name type and two-byte name
                    // length, while the list length of length + 3 leaves out its own two bytes.
                    // Example: a 4-character name writes 9, 7, 0, 4, then the text.
                    if (serverName.length >= 32762) {
                        throw IllegalArgumentException("Server name length limit exceeded: at most 32762 characters allowed")
                    }
                    serverNameBuffer.writeShort(0.toShort())
                    serverNameBuffer.writeShort((serverName.length + 5).toShort())
                    serverNameBuffer.writeShort((serverName.length + 3).toShort())
                    serverNameBuffer.writeByte(0.toByte())
                    serverNameBuffer.writeShort(serverName.length.toShort())
                    serverNameBuffer.writeText(serverName)
                    extensions.add(serverNameBuffer)
                }

                // Extensions length, then the extension bodies
                for (extension in extensions) {
                    // Sizes must be summed before any transfer, since transferFrom drains each
                    // buffer and remaining would then read 0.
                    sumOf += extension.remaining.toInt()
                }
                write.writeShort(sumOf.toShort())
                for (extension in extensions) {
                    write.transferFrom(extension)
                }
                Unit
            }

            1 -> {
                val error = arg as Throwable
                (target as BiometricLockViewModel).handleError(error)
                Unit
            }

            2 -> {
                val error = arg as Throwable
                (target as MasterAccountEditorComponentImpl).handleError(error)
                Unit
            }

            3 -> {
                val layerScope = arg as GraphicsLayerScope
                val state = target as LazyState
                // Lower 32 bits of the packed value
                layerScope.M(Float.fromBits((state.currentOffset() and 4_294_967_295L).toInt()))
                Unit
            }

            4 -> {
                val error = arg as Throwable
                val target = target as SmsViewModel
                target.state.value = target.state.value.copy(
                    loadingStatus = LoadingStatus.IDLE,
                    error = ErrorMessageMapper.map(error)
                )
                Unit
            }

            else -> {
                // Unlike the other branches, this one returns the copied state carrying the
                // connection error message rather than Unit; any index other than 0 to 4 lands
                // here.
                val state = arg as SupportViewState
                when (target as RequestError) {
                    RequestError.ConnectionError -> state.copy(
                        error = ErrorMessageMapper.map(NetworkError.ConnectionError(null, null))
                    )
                }
            }
        }
    }
}
