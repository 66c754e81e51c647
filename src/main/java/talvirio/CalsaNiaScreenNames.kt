/*
 * Extension properties that give ScreenComponent's className and events the names the screen code
 * reads.
 */
package talvirio

import ui.arch.SharedViewModel
import zenrelio.ScreenComponent

// The screen reads the component's view model and one-off events under these names.

internal val ScreenComponent.viewModel: SharedViewModel<*, *> get() = className

internal val ScreenComponent.effects get() = events
