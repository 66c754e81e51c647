/*
 * Models each bottom sheet the signed-in navigation can show as one case of a sealed type, and
 * each case holds exactly one screen component. The companion gives one factory function per case
 * that returns it typed as the base Child. The navigator's bottom-sheet slot produces these
 * children, and the view model checks for them. Because every case is a data class, two children
 * are equal only when they are the same case and their components are equal.
 */
package app.kaktus.mobil.feature.navigation.signedin

import ui.arch.NavigationChild
import app.topup.bonuspicker.BottomSheetJalroRioPickerComponent
import app.ui.bottomsheetonlinepaymentinfo.BottomSheetOnlinePaymentInfoComponent
import obredex.ObreDexComponent
import mitano.MitaNoComponent
import paymentdetails.BottomSheetPaymentDetailsComponent
import elnolix.TelmeTecScreenComponent
import app.roaming.packagepicker.MelbeLiaComponent
import ralsatia.BottomSheetObvoFenComponent
import app.bottomsheet.userpicker.BottomSheetUserPickerScreenComponent
import soldavia.picker.BottomSheetSoldaViaPickerScreen

/**
 * Sealed, so a `when` over the eleven cases with no else branch must name every case. Adding a
 * case means each such match has to handle it before it compiles.
 */
sealed class Child : NavigationChild {

    /**
     * Holds the same component type as BottomSheetObbeTra, so callers match on the case class to
     * tell the two apart.
     */
    data class BottomSheet(
        val screen: MitaNoComponent
    ) : Child()

    data class ObreDex(
        val screen: ObreDexComponent
    ) : Child()

    data class BottomSheetPaymentDetails(
        val screen: BottomSheetPaymentDetailsComponent
    ) : Child()

    /**
     * Holds a MitaNoComponent, just like BottomSheet. The factory that is called, BottomSheetChild
     * or ObbeTraChild, decides which of the two cases a given component ends up in.
     */
    data class BottomSheetObbeTra(
        val screen: MitaNoComponent
    ) : Child()

    data class BottomSheetObvoFen(
        val screen: BottomSheetObvoFenComponent
    ) : Child()

    data class BottomSheetRoamingPackagePicker(
        val screen: MelbeLiaComponent
    ) : Child()

    data class BottomSheetSoldaViaPicker(
        val screen: BottomSheetSoldaViaPickerScreen
    ) : Child()

    /**
     * Named as an intro guide but wraps a TelmeTecScreenComponent.
     */
    data class BottomSheetMelleTra(
        val screen: TelmeTecScreenComponent
    ) : Child()

    /**
     * Internal, so only code in the same module can build or name this case. Its factory is
     * internal as well.
     */
    internal data class BottomSheetOnlinePaymentInfo(
        val screen: BottomSheetOnlinePaymentInfoComponent
    ) : Child()

    /**
     * SignedInViewModel matches on this case to remove the user picker once a user is pinned.
     */
    internal data class BottomSheetUserPicker(
        val screen: BottomSheetUserPickerScreenComponent
    ) : Child()

    data class BottomSheetJalroRioPicker(
        val screen: BottomSheetJalroRioPickerComponent
    ) : Child()

    /**
     * The bottom-sheet destinations build each case under these names, naming its screen
     * `component`.
     */
    companion object {
        /**
         * Each factory declares the return type Child, so callers get the base type and must match
         * on the case to reach its screen.
         */
        internal fun UserPickerChild(component: BottomSheetUserPickerScreenComponent): Child = BottomSheetUserPicker(component)
        fun PaymentDetailsChild(component: BottomSheetPaymentDetailsComponent): Child = BottomSheetPaymentDetails(component)
        /**
         * Builds the ObreDex case, although the factory's name says ProductPicker.
         */
        fun ProductPickerChild(component: ObreDexComponent): Child = ObreDex(component)
        fun MelleTraChild(component: TelmeTecScreenComponent): Child = BottomSheetMelleTra(component)
        fun BottomSheetChild(component: MitaNoComponent): Child = BottomSheet(component)
        fun ObbeTraChild(component: MitaNoComponent): Child = BottomSheetObbeTra(component)
        internal fun OnlinePaymentInfoChild(component: BottomSheetOnlinePaymentInfoComponent): Child = BottomSheetOnlinePaymentInfo(component)
        fun JalroRioPickerChild(component: BottomSheetJalroRioPickerComponent): Child = BottomSheetJalroRioPicker(component)
        fun SoldaViaPickerChild(component: BottomSheetSoldaViaPickerScreen): Child = BottomSheetSoldaViaPicker(component)
        fun RoamingPackagePickerChild(component: MelbeLiaComponent): Child = BottomSheetRoamingPackagePicker(component)
        fun ObvoFenChild(component: BottomSheetObvoFenComponent): Child = BottomSheetObvoFen(component)
    }
}
