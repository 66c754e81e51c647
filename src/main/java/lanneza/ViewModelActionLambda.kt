/*
 * Runs one of five actions chosen by type, casting target and event per branch. Branches 0 and 2
 * end loading and store a mapped error in the state of a LanneZaViewModel or a
 * DeactivateViewModel. Branch 3 and the default branch attach result handlers to a use-case
 * builder. Branch 1 reads a packet to its end and returns its message digest, the only result
 * other than Unit.
 */
package lanneza

import app.bearer.refresh.PluginActions
import app.biometriclock.BiometricLockViewModel
import usage.LoadingStatus
import app.kaktus.mobil.feature.ui.deactivate.DeactivateViewModel
import zenrelio.ScreenStateHandler
import io.ktor.network.util.DefaultByteBufferPool
import io.ktor.utils.io.core.ByteReadPacket
import io.ktor.utils.io.core.readAvailable
import io.ktor.utils.io.core.endOfInput
import dornevik.DorneVikHandlers
import dornevik.DorneVikViewModel
import errors.ErrorMessageMapper
import usecase.UseCaseExecutionScopeBuilder
import java.security.MessageDigest

class ViewModelActionLambda(
    private val type: Int,
    private val target: Any
) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        return when (type) {
            0 -> {
                // Loading failed: stop loading and show the error
                val viewModel = target as LanneZaViewModel
                val error = event as Throwable
                // A single copy sets both fields, so collectors never see loading stopped without
                // the error.
                viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                    loadingStatus = LoadingStatus.IDLE,
                    errorState = ErrorMessageMapper.map(error)
                )
                Unit
            }
            1 -> {
                // Hashes all handshake bytes with the named algorithm
                val hashName = target as String
                val handshakes = event as ByteReadPacket
                val digest = MessageDigest.getInstance(hashName)
                // The pooled buffer goes back to the pool in finally, even when reading or hashing
                // throws.
                val buffer = DefaultByteBufferPool.borrow()
                try {
                    while (!handshakes.endOfInput) {
                        // Each pass fills the buffer, flips it so the digest reads exactly the
                        // bytes just written, then clears it for the next read. The packet is
                        // consumed in the process.
                        val rc = handshakes.readAvailable(buffer)
                        if (rc == -1) break
                        buffer.flip()
                        digest.update(buffer)
                        buffer.clear()
                    }
                    // The digest bytes are the value of the try block and so the result of this
                    // branch.
                    digest.digest()
                } finally {
                    DefaultByteBufferPool.recycle(buffer)
                }
            }
            2 -> {
                val viewModel = target as DeactivateViewModel
                val error = event as Throwable
                viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                    loadingStatus = LoadingStatus.IDLE,
                    errorState = ErrorMessageMapper.map(error)
                )
                Unit
            }
            3 -> {
                val viewModel = target as DorneVikViewModel
                val builder = event as UseCaseExecutionScopeBuilder<*>
                builder.onSuccess = ScreenStateHandler(1, viewModel)
                builder.onError = DorneVikHandlers(0, viewModel)
                Unit
            }
            else -> {
                val viewModel = target as BiometricLockViewModel
                val builder = event as UseCaseExecutionScopeBuilder<*>
                // Unlike branch 3, only onError is set here; onSuccess keeps whatever the builder
                // already had.
                builder.onError = PluginActions(2, viewModel)
                Unit
            }
        }
    }
}
