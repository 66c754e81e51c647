package app.component

/**
 * Keepers, factory and lifecycle that every component receives from its parent.
 */
interface ComponentContext : P9.f_2 {
    val instanceKeeper: Q9.b_2
    val stateKeeper: S9.d_2
    val componentFactory: ComponentFactoryRef
    val lifecycle: R9.c_2
}
