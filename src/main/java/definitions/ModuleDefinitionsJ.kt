/*
 * Supplies a Koin definition function that builds, by caseIndex, a bottom sheet view model, an
 * MSISDN linking use case, a root navigator, a data refresh use case or an edit profile data use
 * case. Indexes 0 to 3 map directly, and all other indexes go to the edit profile builder.
 * Builders take every argument from the scope and leave the parameters holder unused.
 */
package definitions

import app.kaktus.mobil.feature.navigation.root.RootNavigatorImpl
import app.editprofile.domain.GetEditProfileUiDataCase
import app.valnenex.GeneralBottomSheetViewModel
import dorderix.LinkMsisdnCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import cyvirio.RefreshDataAfterModificationCase

class ModuleDefinitionsJ(val caseIndex: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): Any {
        return when (caseIndex) {
            0 -> provideGeneralBottomSheetViewModelCase(p1, p2)
            1 -> provideLinkMsisdnCaseCase(p1, p2)
            2 -> provideRootNavigatorCase(p1, p2)
            3 -> getRefreshDataAfterModificationCaseFactoryCase(p1, p2)
            else -> editProfileViewModelCase(p1, p2)
        }
        
    }

    private fun provideGeneralBottomSheetViewModelCase(
        scope: Scope,
        params: ParametersHolder,
    ): GeneralBottomSheetViewModel {
        return GeneralBottomSheetViewModel(
            navigator = scope.get()
        )
    }

    /**
     * The single positional argument is resolved by LinkMsisdnCase's constructor parameter type.
     */
    private fun provideLinkMsisdnCaseCase(
        scope: Scope,
        params: ParametersHolder,
    ): LinkMsisdnCase {
        return LinkMsisdnCase(
            scope.get()
        )
    }

    /**
     * Returns the implementation type RootNavigatorImpl; its only dependency is the secured
     * storage from the scope.
     */
    private fun provideRootNavigatorCase(
        scope: Scope,
        params: ParametersHolder,
    ): RootNavigatorImpl {
        return RootNavigatorImpl(
            securedStorage = scope.get()
        )
    }

    /**
     * Products, usage and credit stores are all resolved here, so each one must have a definition.
     */
    private fun getRefreshDataAfterModificationCaseFactoryCase(
        scope: Scope,
        params: ParametersHolder,
    ): RefreshDataAfterModificationCase {
        return RefreshDataAfterModificationCase(
            productsStore = scope.get(),
            usageStore = scope.get(),
            creditStore = scope.get()
        )
    }

    /**
     * Although named for a view model, this builder returns GetEditProfileUiDataCase.
     */
    private fun editProfileViewModelCase(
        scope: Scope,
        params: ParametersHolder,
    ): GetEditProfileUiDataCase {
        return GetEditProfileUiDataCase(
            accountRepository = scope.get(),
            nameFormatter = scope.get(),
            stringProvider = scope.get()
        )
    }
}
