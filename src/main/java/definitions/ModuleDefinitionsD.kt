/*
 * Supplies a Koin definition function over Scope and ParametersHolder that builds a selected-user
 * store or one of three use cases, resolving each constructor argument by type from the scope.
 * Dispatch happens in invoke, which matches caseIndex against explicit values and returns the
 * constructed object typed as Any. The builder methods are public, so they can also be called
 * directly with a scope.
 */
package definitions

import authstore.SelectedUserStoreImpl
import app.notification.usecase.SetLastSeenPushNotificationCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import domain.tariff.GetRemainingUiDataCase
import app.widget.usecase.GetWidgetUserConfigCase

/**
 * Each instance builds one of four bindings chosen by caseIndex; the parameters holder is never
 * read by any branch.
 */
class ModuleDefinitionsD(val caseIndex: Int) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Returns a non-null Any even though the Function2 type allows Any?, so this definition never
     * yields null.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): Any {
        // Indexes 1 and outside 0 to 3 all build GetWidgetUserConfigCase.
        return when (caseIndex) {
            0 -> provideSelectedUserStoreCase(p1, p2)
            2 -> provideGetRemainingUiDataCaseFactoryCase(p1, p2)
            3 -> provideSetLastSeenPushNotificationCaseFactoryCase(p1, p2)
            else -> GetWidgetUserConfigCaseCase(p1, p2)
        }
        
    }

    /**
     * Both positional arguments are resolved by the type of the constructor parameter they fill,
     * so their order here follows the constructor's declaration.
     */
    fun provideSelectedUserStoreCase(
        scope: Scope,
        params: ParametersHolder,
    ): SelectedUserStoreImpl {
        return SelectedUserStoreImpl(
            scope.get(),
            scope.get()
        )
    }

    /**
     * mode is also taken from the scope, so it must be registered as a definition rather than
     * supplied through the parameters holder.
     */
    fun provideGetRemainingUiDataCaseFactoryCase(
        scope: Scope,
        params: ParametersHolder,
    ): GetRemainingUiDataCase {
        return GetRemainingUiDataCase(
            tariffRepository = scope.get(),
            productRepository = scope.get(),
            mode = scope.get()
        )
    }

    fun provideSetLastSeenPushNotificationCaseFactoryCase(
        scope: Scope,
        params: ParametersHolder,
    ): SetLastSeenPushNotificationCase {
        return SetLastSeenPushNotificationCase(
            repository = scope.get()
        )
    }

    /**
     * Five repositories and stores are resolved, and a missing definition for any one of them
     * makes the whole build fail.
     */
    fun GetWidgetUserConfigCaseCase(
        scope: Scope,
        params: ParametersHolder,
    ): GetWidgetUserConfigCase {
        return GetWidgetUserConfigCase(
            msisdnRepository = scope.get(),
            linkedMsisdnRepository = scope.get(),
            sessionStorage = scope.get(),
            userConfigStore = scope.get(),
            configStore = scope.get()
        )
    }
}
