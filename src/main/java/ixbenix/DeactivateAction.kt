/*
 * Dispatches on kind to one action, casting target to the type that kind expects, so a mismatched
 * target throws ClassCastException when invoked. Kind 0 navigates back through a screen's
 * DeactivateViewModel and kind 1 runs a lambda. Kind 2 resets a group of fields on source.a. Kind
 * 3 and every other value put a content or detail view model into loading.
 */
package ixbenix

import app.kaktus.mobil.feature.ui.deactivate.DeactivateViewModel
import content.ContentViewModel
import vellerex.ScreenComponent
import detail.DetailViewModel
import reorderable.G_2
import reorderable.S_2
import reorderable.q_2
import j1.j_2
import usage.LoadingStatus

// Each kind selects one of the bundled actions run against the given target.
class DeactivateAction(val kind: Int, val target: Any) : () -> Any {

    /**
     * Fixes kind to 2, so invoke always takes the q_2 branch.
     */
    constructor(source: q_2, owner: h7.e_2) : this(2, source)

    override fun invoke(): Any = when (kind) {
        0 -> (target as ScreenComponent).let { (it.viewModel as DeactivateViewModel).navigateBack() }
        1 -> (target as () -> Unit).invoke()
        2 -> (target as q_2).let { source ->
                source.a.d()?.let { j_2(it.c()) }.also {
                    // r copies j only when d() yields a non-null index; this must precede j being
                    // cleared below.
                    source.a.d()?.index?.let { i ->
                        source.a.r.value = source.a.j.value
                        Rf.g_2.c(source.a.b, null, null, G_2(source.a, source.a.e(), null), 3)
                    }
                    source.a.l.value = s0.c_2(0L)
                    source.a.j.value = null
                    // Uses the j_2 built above, or 0L when d() returned null, giving j_2(0L).
                    source.a.m.value = j_2(it?.a ?: 0L)
                    Rf.g_2.c(source.a.f.b, null, null, S_2(source.a.f, null), 3)
                    source.a.n.value = null
                    source.a.o.value = null
                }
                // Makes the branch yield Unit instead of that j_2 value.
                Unit
            }
        3 -> (target as ContentViewModel).let {
                // One copy sets LOADING and clears errorLayout together, so observers never see
                // only one change.
                it.state.value = it.state.value.copy(loadingStatus = LoadingStatus.LOADING, errorLayout = null)
            }
        else -> (target as DetailViewModel).let {
                it.uiState.value = it.uiState.value.copy(loadingStatus = LoadingStatus.LOADING, errorLayout = null)
            }
    }
}
