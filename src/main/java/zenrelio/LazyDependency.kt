package zenrelio

import componentBase.withViewModel
import org.koin.core.parameter.ParametersHolder

// Returns the editor's view model kept by the component, creating and storing it on first use.
class LazyDependency(
    val variant: ScreenComponent,
    val argsThunk: TaggedThunk,
) : Function0<Any?> {
    /**
     * The instance keeper outlives the component, so a stored view model is reused rather than
     * rebuilt with the same key.
     */
    // argsThunk supplies the injected parameters, so the view model receives the editor
    // args captured in TaggedThunk kind 0.
    override fun invoke(): Any? =
        variant.withViewModel<BrasaLorViewModel> { argsThunk() as ParametersHolder }
}
