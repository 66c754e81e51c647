/*
 * Provides a Koin definition function over Scope and ParametersHolder that builds consent,
 * conflict check, navigation registry, billing email and signed-in screen objects. invoke chooses
 * a private builder by caseIndex, and each builder fills its constructor only from scope.get().
 * The parameters holder is never consulted.
 */
package definitions

import app.kaktus.mobil.feature.navigation.signedin.SignedInViewModel
import app.kaktus.mobil.feature.navigation._template.TemplateDestinationRegistry
import app.calromex.viewmodel.CalroMexViewModel
import billingemail.UpdateBillingEmailCase
import app.support.ConflictCheckOwner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Five bindings, index 0 to 3 explicit, and any other index builds SignedInViewModel.
 */
class ModuleDefinitionsI(val caseIndex: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): Any {
        return when (caseIndex) {
            0 -> CalroMexViewModelCase(p1, p2)
            1 -> conflictCheckOwnerCase(p1, p2)
            2 -> provideTemplateDestinationRegistryCaseCase(p1, p2)
            3 -> updateBillingEmailCaseFactoryCase(p1, p2)
            else -> provideSignedInViewModelCase(p1, p2)
        }
        
    }

    /**
     * Resolves a consents use case, its repository, analytics and resources; any missing
     * definition makes invoke throw.
     */
    private fun CalroMexViewModelCase(
        scope: Scope,
        params: ParametersHolder,
    ): CalroMexViewModel {
        return CalroMexViewModel(
            getUserConsentsCase = scope.get(),
            consentRepository = scope.get(),
            analyticsRepository = scope.get(),
            resources = scope.get()
        )
    }

    /**
     * Four named dependencies fill ConflictCheckOwner's constructor, each looked up by its
     * parameter type.
     */
    private fun conflictCheckOwnerCase(
        scope: Scope,
        params: ParametersHolder,
    ): ConflictCheckOwner {
        return ConflictCheckOwner(
            appInfo = scope.get(),
            pageLoader = scope.get(),
            localeResolver = scope.get(),
            languageResolver = scope.get()
        )
    }

    /**
     * TemplateDestinationRegistry is built with no arguments, so this branch touches neither the
     * scope nor the parameters.
     */
    private fun provideTemplateDestinationRegistryCaseCase(
        scope: Scope,
        params: ParametersHolder,
    ): TemplateDestinationRegistry {
        return TemplateDestinationRegistry()
    }

    private fun updateBillingEmailCaseFactoryCase(
        scope: Scope,
        params: ParametersHolder,
    ): UpdateBillingEmailCase {
        return UpdateBillingEmailCase(
            accountStore = scope.get()
        )
    }

    /**
     * Eight positional arguments are resolved in constructor order by type. Changing
     * SignedInViewModel's parameter list changes what is looked up here with no edit to this file.
     */
    private fun provideSignedInViewModelCase(
        scope: Scope,
        params: ParametersHolder,
    ): SignedInViewModel {
        return SignedInViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
