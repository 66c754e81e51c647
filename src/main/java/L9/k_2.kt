/*
 * Builds children from a navigation state and returns the navigation's g value. Source events and
 * back presses are wrapped as r_2 values and relayed to a navigator, which also receives the built
 * navigation. The navigation state is restored from the state keeper under key or created by
 * initialState, and is saved back there with each child's saved state.
 */
@file:JvmName("k_2")

package L9

/**
 * Builds children driven by [source], keeping their saved state in the state keeper under [key].
 */
fun <Ctx : Any, C : Any, T : Any, E : Any, N : s_2<C>, S : Any> C9.c_2<Ctx>.a(
    source: t_2<E>,
    key: String,
    initialState: () -> N,
    saveState: (N) -> S9.c_2?,
    restoreState: (S9.c_2) -> N?,
    navTransformer: (N, E) -> N,
    stateMapper: (N, List<a_2<C, T>>) -> S,
    onEventComplete: (E, N, N) -> Unit,
    backTransformer: (N) -> (() -> N)?,
    childFactory: (C, Ctx) -> T,
): O9.b_2<S> {
    // No-op hook, called on every state change.
    val onStateChanged: (N, N?) -> Unit = { _, _ -> }

    val backHandler = D9.a_2.a(this.d(), 3)
    val relay = C9.l_2<r_2<E>>()
    val cancellation = source.a { relay.a(r_2.b_2(it)) }
    val backCallback = Ae.k_2.a { relay.a(r_2.a_2.a) }
    val navigator = p_2<C, T, E, N, S>()
    relay.b(navigator::process)

    val savedState = this.c().b(key, u_2.serializer())
    // Restoration runs only when a saved entry exists and holds a navigation state.
    val restoredState = savedState?.a?.let { restoreState(it) }

    val parentLifecycle = this.lifecycle
    // Reuses the instance kept under key, creating and storing one only when none exists yet.
    val instanceLookup = { factory: () -> Q9.b_2.a_2 ->
        val instanceKeeper = this.b()
        instanceKeeper.get(key) ?: factory().also { instanceKeeper.b(key, it) }
    }
    val childContextFactory = o_2(this.e(), this.lifecycle, D9.a_2.a(this.d(), 1), childFactory)
    val state = restoredState ?: initialState()
    // Child saved states are only reused together with a restored navigation state
    val childSavedStates = if (restoredState != null) savedState?.b else null
    val controller = l_2(parentLifecycle, instanceLookup, childContextFactory, state, childSavedStates)

    this.c().a(key, u_2.serializer()) {
        // If saveState returns null nothing is saved; otherwise child states follow controller
        // order, with live children snapshotting their state keeper.
        saveState(controller.b)?.let { navState ->
            u_2(
                navState,
                controller.c.map { child ->
                    when (child) {
                        is L9.a_2.Created -> child.stateKeeperDispatcher.c()
                        is L9.a_2.Destroyed -> child.savedState
                    }
                },
            )
        }
    }

    val navigation = q_2(
        controller,
        stateMapper,
        navTransformer,
        { newState: N, oldState: N?, isBackEnabled: Boolean ->
            backCallback.c.d(P9.a_2.d[0], isBackEnabled)
            onStateChanged(newState, oldState)
        },
        onEventComplete,
        backTransformer,
    )
    relay.a(r_2.c_2(navigation))
    backHandler.a(backCallback)

    val ownLifecycle = this.lifecycle
    // An already destroyed lifecycle cancels the subscription at once; otherwise a c_2 holding the
    // cancellation is registered on it.
    if (ownLifecycle.state == R9.c_2.b_2.DESTROYED) {
        cancellation.cancel()
    } else {
        ownLifecycle.f(c_2(cancellation))
    }

    return navigation.g
}
