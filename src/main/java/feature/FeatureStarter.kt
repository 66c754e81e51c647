/*
 * View model holding a navigation scope, with the empty NoOpObserver object as its state type.
 */
package feature

import ui.arch.SharedViewModel
import kotlinx.coroutines.flow.MutableStateFlow

public class FeatureStarter(
    private val handler: NavigationScope,
) : SharedViewModel<NoOpObserver, Nothing>() {

    init {
        MutableStateFlow(NoOpObserver)
    }
}
