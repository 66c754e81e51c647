/*
 * Builds an Essenty lifecycle listener from a single destroy action. The other callbacks keep the
 * interface's empty defaults.
 */
package lifecycle

import com.arkivanov.essenty.lifecycle.Lifecycle

/**
 * Lifecycle callbacks that run [onDestroy] when the lifecycle is destroyed and ignore the other
 * events.
 */
fun lifecycleCallbacks(onDestroy: () -> Unit): Lifecycle.Callbacks = object : Lifecycle.Callbacks {
    override fun onDestroy() {
        onDestroy()
    }
}
