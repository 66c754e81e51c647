package app.component

class DefaultComponentContext(
    override val lifecycle: R9.c_2,
    stateKeeper: S9.b_2,
    instanceKeeper: Q9.c_2?,
    val backHandler: P9.e_2
) : ComponentContext {

    override val stateKeeper: S9.d_2 = stateKeeper

    override val instanceKeeper: Q9.b_2

    override val componentFactory: ComponentFactoryRef = ComponentFactoryRef

    init {
        // A passed keeper is used as is. A new one is tied to the lifecycle, or gets a() at once
        // when the lifecycle is already DESTROYED and can send no later event.
        this.instanceKeeper =
            instanceKeeper
                ?: Q9.a_2().apply {
                    if (lifecycle.getState() != R9.c_2.b_2.DESTROYED) {
                        lifecycle.f(I9.a_2(this))
                    } else {
                        a()
                    }
                }
    }

    override fun d(): P9.e_2 = backHandler
}
