package rootnavigation

import kotlin.jvm.internal.Lambda

/**
 * Tells the callback whether the second argument is present.
 */
class ConsumerAdapter(
	val callback: NavigationCallback
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {
	/**
	 * The first argument is ignored; only whether p1 is null reaches the callback.
	 */
	override operator fun invoke(p0: Any?, p1: Any?) {
		callback.invoke(p1 != null)
	}
}
