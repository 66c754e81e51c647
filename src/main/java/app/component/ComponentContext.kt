/*
 * Bundles what a component gets from its host: keepers for instances and state, a lifecycle, back
 * handling through BackHandlerOwner, and a factory reference.
 */
package app.component

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.statekeeper.StateKeeper

interface ComponentContext : BackHandlerOwner {
    val instanceKeeper: InstanceKeeper
    val stateKeeper: StateKeeper
    val componentFactory: ComponentFactoryRef
    val lifecycle: Lifecycle
}
