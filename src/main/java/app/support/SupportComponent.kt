package app.support

import com.arkivanov.decompose.ComponentContext
import componentBase.BaseScreenComponent
import org.koin.core.component.get

class SupportComponent(
    componentContext: ComponentContext
) : BaseScreenComponent<ConflictCheckOwner>(componentContext) {

    override val screenName = "SupportScreen"

    // Reuses the view model kept by the instance keeper, or creates it through Koin and keeps it
    val viewModel: ConflictCheckOwner = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val instanceKeeper = componentContext.instanceKeeper
        val key = ConflictCheckOwner::class
        (instanceKeeper.get(key) ?: get<ConflictCheckOwner>().also { instanceKeeper.put(key, it) }) as ConflictCheckOwner
    }.value

    /**
     * Read after the view model is resolved, so both flows come from the same kept instance.
     */
    val state = viewModel.state

    val sideEffects = viewModel.sideEffects
}
