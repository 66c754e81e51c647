package app.component

import com.arkivanov.essenty.backhandler.BackHandler
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.instancekeeper.InstanceKeeperDispatcher
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.arkivanov.essenty.statekeeper.StateKeeper
import com.arkivanov.essenty.statekeeper.StateKeeperDispatcher

class DefaultComponentContext(
    override val lifecycle: Lifecycle,
    stateKeeper: StateKeeperDispatcher,
    instanceKeeper: InstanceKeeperDispatcher?,
    override val backHandler: BackHandler
) : ComponentContext {

    override val stateKeeper: StateKeeper = stateKeeper

    override val instanceKeeper: InstanceKeeper

    override val componentFactory: ComponentFactoryRef = ComponentFactoryRef

    init {
        // A passed keeper is used as is. A new one is destroyed with the lifecycle, or at once
        // when the lifecycle is already DESTROYED and can send no later event.
        this.instanceKeeper =
            instanceKeeper
                ?: InstanceKeeperDispatcher().apply {
                    if (lifecycle.state != Lifecycle.State.DESTROYED) {
                        lifecycle.doOnDestroy(::destroy)
                    } else {
                        destroy()
                    }
                }
    }
}
