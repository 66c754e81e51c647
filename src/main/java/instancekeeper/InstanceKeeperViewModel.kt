/*
 * Holds an InstanceStore inside an AndroidX ViewModel and destroys it when the ViewModel is
 * cleared.
 */
package instancekeeper

import androidx.lifecycle.ViewModel

class InstanceKeeperViewModel : ViewModel() {
    var instanceKeeper = InstanceStore()

    override fun onCleared() {
        instanceKeeper.destroy()
    }
}
