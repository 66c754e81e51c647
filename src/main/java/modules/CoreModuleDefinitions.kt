package modules

import app.privarel.BiometricUnlockStatusCase
import app.feature.deactivate.DeactivateProductCase
import app.kaktus.store.CreditStore
import config.ApiConfig
import dorsalin.DorsalinConfigurationProvider
import network.ApiPlugin
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import widget.WidgetModule

/** Lambdas merged by index: a char-at selector and Koin definitions. */
internal class CoreModuleDefinitions(@JvmField val index: Int) : Function2<Any?, Any?, Any?> {

    /** Builds the widget client definition; the module argument is not read. */
    constructor(module: WidgetModule) : this(5)

    /**
     * Any index from 5 upward builds the ApiConfig, as does the WidgetModule constructor.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when(index) {
            // Throws IndexOutOfBoundsException when the index is outside the sequence.
            0 -> { (p1 as CharSequence).get(p2 as Int) }
            1 -> { DorsalinConfigurationProvider((p1 as Scope).get()) }
            // Both constructor arguments are resolved from the same scope by their inferred types.
            2 -> { CreditStore((p1 as Scope).get(), p1.get()) }
            3 -> { BiometricUnlockStatusCase((p1 as Scope).get()) }
            4 -> { DeactivateProductCase((p1 as Scope).get()) }
            else -> { ApiConfig.Builder().apply {
                // Qualifiers must match the names used where these definitions are registered, or
                // resolution fails at runtime.
                setApiUrl((p1 as Scope).get(named("apiUrl")))
                client = (p1 as Scope).get(named("widgetClient"))
                // Exactly one ApiPlugin from the scope is added to any plugins the builder already
                // holds.
                plugins.addAll(arrayOf((p1 as Scope).get<ApiPlugin>()))
            }.build() }
        }
    }
}
