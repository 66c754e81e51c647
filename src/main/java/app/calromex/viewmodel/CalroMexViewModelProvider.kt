package app.calromex.viewmodel

import lanneza.ScreenComponent

/**
 * Gives one CalroMexViewModel per kept store, so callers on the same window share state.
 */
class CalroMexViewModelProvider(
    private val window: ScreenComponent
) : Function0<CalroMexViewModel> {

    // Reuses the kept instance, otherwise resolves a new one and keeps it
    override fun invoke(): CalroMexViewModel = with(window) {
        val keeper: Q9.b_2 = context.b()
        val cached: Q9.b_2.a_2? = keeper.get(CalroMexViewModel::class)
        if (cached != null) {
            return cached as CalroMexViewModel
        }
        // Uses the window's own scope when it has one, otherwise the global one.
        val koinScope = if (this is Wg.a_2) a() else F0.e_2.j().a.b
        val instance = koinScope.a(CalroMexViewModel::class, null, null) as CalroMexViewModel
        // Keeps the new instance so the next call returns it.
        keeper.b(CalroMexViewModel::class, instance)
        instance
    }
}
