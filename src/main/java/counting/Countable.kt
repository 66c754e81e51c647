package counting

import Kf.h_2
import Kf.u_2

/**
 * The count is derived from source, so an implementer only has to supply source.
 */
interface Countable<T> {
    val count: Int
        get() = u_2.q(source)

    val source: h_2<T>
}
