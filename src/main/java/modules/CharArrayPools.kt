/*
 * Supplies one shared pool of 2048-char buffers; a system property can switch it to plain
 * allocation with no reuse.
 */
package modules

import io.ktor.utils.io.pool.DefaultPool
import io.ktor.utils.io.pool.NoPoolImpl
import io.ktor.utils.io.pool.ObjectPool

internal object CharArrayPools {
    private val disabled: String? = System.getProperty("ktor.internal.cio.disable.chararray.pooling")
    @JvmField
    val charArrayPool: ObjectPool<CharArray> = run {
        // Pooling stays on when the property is missing or is anything other than "true" in any
        // letter case.
        if (disabled?.toBoolean() ?: false) {
            object : NoPoolImpl<CharArray>() {
                override fun borrow(): CharArray = CharArray(2048)
            }
        } else {
            // Keeps at most 4096 idle arrays.
            object : DefaultPool<CharArray>(256 * 16) {
                override fun produceInstance(): CharArray = CharArray(2048)
            }
        }
    }
}
