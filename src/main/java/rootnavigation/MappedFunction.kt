/*
 * Maps one argument by id: id 0 ignores it and returns receiver as SignedIn, id 1 indexes into a
 * list and returns null, and other ids turn an IntSize into a vertical offset.
 */
package rootnavigation

import app.kaktus.mobil.feature.navigation.root.RootDestination

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

import java.util.ArrayList

import kotlin.jvm.internal.Lambda

class MappedFunction(
	val id: Int,
	val receiver: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {
	override operator fun invoke(p0: Any?): Any? {
		when (id) {
			0 -> return receiver as RootDestination.SignedIn
			1 -> {
				val index = (p0 as Number).toInt()
				(receiver as ArrayList<*>)[index]
				return null
			}
			else -> {
				val height = (p0 as IntSize).height
				@Suppress("UNCHECKED_CAST")
				val offsetY = ((receiver as (Int) -> Any?).invoke(height) as Number).toInt()
				// x is fixed at 0; for a height of 200 and a receiver that returns -200 the result
				// is IntOffset(0, -200).
				return IntOffset(0, offsetY)
			}
		}
	}
}
