/*
 * A Boolean delegate that calls NavigationHost.sync on its owner after every assignment, even when
 * the value is unchanged.
 */
package soldatix

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ObservableFlagProperty(initial: Boolean, private val owner: NavigationHost) :
    ObservableProperty<Boolean>(initial) {

    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        NavigationHost.sync(this.owner)
    }
}
