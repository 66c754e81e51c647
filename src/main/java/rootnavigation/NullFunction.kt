/*
 * Returns null for any argument; INSTANCE is one shared instance with arity 1.
 */
package rootnavigation

import kotlin.jvm.internal.Lambda

/**
 * Function(1) that always returns null.
 */
class NullFunction(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
	override operator fun invoke(p0: Any?): Any? = null

	companion object {
		@JvmField
		val INSTANCE = NullFunction(1)
	}
}
