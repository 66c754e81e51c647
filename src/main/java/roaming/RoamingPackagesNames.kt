package roaming

import app.roaming.packagepicker.BottomSheetMelbeLiaViewState
import app.roaming.packagepicker.MelbeLiaOwner

/** The name the shared callbacks use for the roaming package picker's view model; it is [MelbeLiaOwner]. */
typealias RoamingPackagesOwner = MelbeLiaOwner

/** The picker's view state under the callbacks' name; it is [BottomSheetMelbeLiaViewState]. */
typealias RoamingPackagesState = BottomSheetMelbeLiaViewState

/** The picker's state flow under the name the shared callbacks read it by. */
val RoamingPackagesOwner.state get() = uiState
