/*
 * Holds standalone utilities behind a two-way Supplier that also answers model-class requests with
 * a new Q9.d_2. The companion packs two floats into one Long and derives key bytes by chained
 * HMAC. It suspends a coroutine on an nb.b_2 future and picks a cover or fit scale. It also builds
 * enum serializers, optionally with per-element names and annotations. None of the helpers keeps
 * state between calls.
 */
package app.eventprocessing

import com.google.android.gms.internal.measurement.s5_2
import com.google.android.gms.internal.measurement.t5
import com.google.android.gms.internal.measurement.v4_2
import com.google.android.gms.internal.measurement.w4_2

import java.util.concurrent.ExecutionException

import javax.crypto.Mac
import javax.crypto.SecretKey

import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.suspendCancellableCoroutine

class CryptoFutureUtils(@JvmField val kind: Int) : Supplier, androidx.lifecycle.P_2 {
    override fun getValue(): Any {
        return when (kind) {
            0 -> (w4_2.m.get() as v4_2).d()
            else -> (t5.m.get() as s5_2).d()
        }
    }
    /**
     * modelClass is ignored; every request gets a fresh Q9.d_2.
     */
    override fun a(modelClass: Class<*>): androidx.lifecycle.N_2 {
        return Q9.d_2()
    }
    companion object {
        @JvmStatic
        fun packFloats(a: Float, b: Float): Long {
            val intA = a.toRawBits().toLong()
            val intB = b.toRawBits().toLong()
            // The mask is needed because toLong sign-extends. A negative bit pattern such as that
            // of -1f would otherwise fill the upper half and overwrite a, whose own extension is
            // shifted out. packFloats(1f, 2f) gives 0x3F80000040000000.
            return intA shl 32 or (intB and 0xFFFFFFFFL)
        }

        /** HMAC expansion: A(i) = HMAC(A(i-1)), each output block = HMAC(A(i) + label + context). */
        @JvmStatic
        fun hmacExpand(secret: SecretKey, label: ByteArray, context: ByteArray, length: Int): ByteArray {
            val info = label + context
            val mac = Mac.getInstance(secret.algorithm)
            // Any length below 12 throws IllegalArgumentException before any MAC is computed.
            require(length >= 12)
            var output = ByteArray(0)
            // The chain starts from info itself, so A(1) = HMAC(info).
            var prev: ByteArray = info
            while (output.size < length) {
                // The MAC is re-initialised with the same secret before each of the two
                // computations, so neither block depends on state left by the other.
                mac.reset(); mac.init(secret)
                mac.update(prev); prev = mac.doFinal()
                mac.reset(); mac.init(secret); mac.update(prev); mac.update(info)
                val block = mac.doFinal(); output = output + block
            }
            // Output grows one MAC length per pass, so HmacSHA256 with length 40 runs two passes,
            // 64 bytes, and is cut to 40.
            return output.copyOf(length)
        }

        @JvmStatic
        suspend fun <T> awaitFuture(future: nb.b_2<T>): T {
            try {
                // A finished future is read at once without suspending; an ExecutionException is
                // unwrapped so the caller sees the underlying cause.
                if (future.isDone()) return o1.a_2.p(future)
            } catch (e: ExecutionException) {
                throw e.cause!!
            }
            return suspendCancellableCoroutine { cont ->
                future.d(na.p_2(future, cont), o1.e_2.INSTANCE)
                // Cancelling the waiting coroutine also cancels the future.
                cont.invokeOnCancellation { future.cancel(false) }
            }
        }

        @JvmStatic
        fun computeFitScale(
            rotW: Int, rotH: Int, cW: Int, cH: Int, scaleType: y9.f_2
        ): Double {
            val fitScaleX = cW.toDouble() / rotW
            val fitScaleY = cH.toDouble() / rotH
            // For rotW = 200, rotH = 100, cW = cH = 400, the scales are 2.0 and 4.0. Ordinal 0
            // returns 4.0 (both axes reach the container); ordinal 1 returns 2.0 (both fit
            // inside). Any other ordinal throws.
            return when (scaleType.ordinal) {
                0 -> max(fitScaleX, fitScaleY)
                1 -> min(fitScaleX, fitScaleY)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun createEnumDescriptor(name: String, values: Array<out Enum<*>>, names: Array<String?>, annotations: Array<Array<Annotation>?>): rg.E_2<*> {
            val enumDescriptor = rg.D_2(name, values.size)
            for ((i, elementName) in values.withIndex()) {
                // A names array that is shorter than values, or holds null, falls back to the enum
                // constant's own name.
                val actualName = names.getOrNull(i) ?: elementName.name
                enumDescriptor.l(actualName, false)
                val anns = annotations.getOrNull(i)
                if (anns != null) for (ann in anns) {
                    // Annotation list of the current element, created on first use
                    var list = enumDescriptor.f[enumDescriptor.d]
                    if (list == null) {
                        list = ArrayList(1)
                        enumDescriptor.f[enumDescriptor.d] = list
                    }
                    list.add(ann)
                }
            }
            // createEnumSerializer builds the same serializer without this attached descriptor, so
            // names and annotations are lost there.
            return rg.E_2(name, values).also { it.b = enumDescriptor }
        }

        @JvmStatic
        fun createEnumSerializer(name: String, values: Array<out Enum<*>>): rg.E_2<*> =
            rg.E_2(name, values)
    }
}
