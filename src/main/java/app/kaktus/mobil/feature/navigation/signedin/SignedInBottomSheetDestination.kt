/*
 * Lists the bottom sheet routes reachable while signed in. Each route turns itself into a Child
 * holding a newly built component through ViewModelFactory's create, which the caller supplies
 * with a ComponentContext. Data objects carry nothing, so each builds its component from the
 * context alone. Data classes carry an args value that is passed unchanged into their component.
 * Adding a route means adding a subclass here and a matching Child case.
 */
package app.kaktus.mobil.feature.navigation.signedin

import app.kaktus.mobil.feature.ui.bottomsheetonlinepaymentinfo.BottomSheetOnlinePaymentInfoArgs
import app.kaktus.mobil.feature.ui.obredex.ObreDexArgs
import app.kaktus.mobil.feature.ui.bottomsheetroamingpackagepicker.BottomSheetMelbeLiaArgs
import app.kaktus.mobil.feature.ui.bottomsheettopupbonuspicker.BottomSheetJalroRioPickerArgs
import app.kaktus.mobil.feature.ui.bottomsheetuserpicker.BottomSheetUserPickerArgs
import app.kaktus.mobil.feature.ui.chargelogbottomsheetscreen.BottomSheetObbeTraArgs
import app.kaktus.mobil.feature.ui.securityquestionchangesheet.BottomSheetObvoFenArgs
import ui.arch.ViewModelFactory
import app.ui.bottomsheetonlinepaymentinfo.BottomSheetOnlinePaymentInfoComponent
import obredex.ObreDexComponent
import mitano.MitaNoComponent
import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import paymentdetails.BottomSheetPaymentDetailsComponent
import elnolix.TelmeTecScreenComponent
import app.roaming.packagepicker.MelbeLiaComponent
import ralsatia.BottomSheetObvoFenComponent
import app.topup.bonuspicker.BottomSheetJalroRioPickerComponent
import app.bottomsheet.userpicker.BottomSheetUserPickerScreenComponent
import soldavia.picker.BottomSheetSoldaViaPickerScreen

@Serializable
sealed class SignedInBottomSheetDestination : ViewModelFactory<Child> {
    @Serializable
    data class BottomSheetUserPicker(val args: BottomSheetUserPickerArgs) : SignedInBottomSheetDestination() {
        /**
         * Each call builds a fresh component and hands it the caller's context. Nothing is cached,
         * so calling create twice yields two separate components.
         */
        override fun create(componentContext: ComponentContext): Child {
            return Child.UserPickerChild(
                component = BottomSheetUserPickerScreenComponent(
                    componentContext = componentContext,
                    args = args
                )
            )
        }
    }

    @Serializable
    data object BottomSheetPaymentDetails : SignedInBottomSheetDestination() {
        override fun create(componentContext: ComponentContext): Child {
            return Child.PaymentDetailsChild(
                component = BottomSheetPaymentDetailsComponent(
                    componentContext = componentContext
                )
            )
        }
    }

    @Serializable
    data class ObreDex(val args: ObreDexArgs) : SignedInBottomSheetDestination() {
        override fun create(componentContext: ComponentContext): Child {
            // The Child case here is ProductPickerChild, not a name matching the route. Code that
            // matches on Child must look for that case to find this sheet.
            return Child.ProductPickerChild(
                component = ObreDexComponent(
                    componentContext = componentContext,
                    args = args
                )
            )
        }
    }

    @Serializable
    data object BottomSheetMelleTra : SignedInBottomSheetDestination() {
        override fun create(componentContext: ComponentContext): Child {
            // This route is named MelleTra but builds a TelmeTecScreenComponent with a fixed
            // 1 as its second argument. Changing either changes what this route shows.
            return Child.MelleTraChild(
                component = TelmeTecScreenComponent(
                    componentContext = componentContext,
                    1
                )
            )
        }
    }

    @Serializable
    data object BottomSheet : SignedInBottomSheetDestination() {
        override fun create(componentContext: ComponentContext): Child {
            // MitaNoComponent is built here with only a context, while ObbeTra below
            // also passes args. Both routes must stay in step with that component's constructor.
            return Child.BottomSheetChild(
                component = MitaNoComponent(
                    componentContext = componentContext
                )
            )
        }
    }

    @Serializable
    data class ObbeTra(val args: BottomSheetObbeTraArgs) : SignedInBottomSheetDestination() {
        override fun create(componentContext: ComponentContext): Child {
            // This builds the same component class as BottomSheet above but wraps it in
            // ObbeTraChild. Consumers therefore tell the two apart by the Child case, not by the
            // component type.
            return Child.ObbeTraChild(
                component = MitaNoComponent(
                    componentContext = componentContext,
                    args = args
                )
            )
        }
    }

    @Serializable
    data class BottomSheetOnlinePaymentInfo(val args: BottomSheetOnlinePaymentInfoArgs) : SignedInBottomSheetDestination() {
        override fun create(componentContext: ComponentContext): Child {
            return Child.OnlinePaymentInfoChild(
                component = BottomSheetOnlinePaymentInfoComponent(
                    componentContext = componentContext,
                    args = args
                )
            )
        }
    }

    @Serializable
    data class BottomSheetJalroRioPicker(val args: BottomSheetJalroRioPickerArgs) : SignedInBottomSheetDestination() {
        override fun create(componentContext: ComponentContext): Child {
            return Child.JalroRioPickerChild(
                component = BottomSheetJalroRioPickerComponent(
                    componentContext = componentContext,
                    args = args
                )
            )
        }
    }

    @Serializable
    data object BottomSheetSoldaViaPicker : SignedInBottomSheetDestination() {
        override fun create(componentContext: ComponentContext): Child {
            // The class built here is named a Screen rather than a Component, yet it is wrapped
            // like the others and takes only the context.
            return Child.SoldaViaPickerChild(
                component = BottomSheetSoldaViaPickerScreen(
                    componentContext = componentContext
                )
            )
        }
    }

    @Serializable
    data class BottomSheetRoamingPackagePicker(val args: BottomSheetMelbeLiaArgs) : SignedInBottomSheetDestination() {
        override fun create(componentContext: ComponentContext): Child {
            return Child.RoamingPackagePickerChild(
                component = MelbeLiaComponent(
                    componentContext = componentContext,
                    args = args,
                )
            )
        }
    }
    @Serializable
    data class ObvoFen(val args: BottomSheetObvoFenArgs) : SignedInBottomSheetDestination() {
        override fun create(componentContext: ComponentContext): Child {
            return Child.ObvoFenChild(
                component = BottomSheetObvoFenComponent(
                    componentContext = componentContext,
                    args = args
                )
            )
        }
    }
}
