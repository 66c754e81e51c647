/*
 * A no-argument callback whose invoke picks an action by kind. Kind 0 calls a stored (Boolean) ->
 * Unit with the opposite of checked. Kinds 1, 2 and 3, and any other value, cast target to
 * JalriLixViewModel, RoamingViewModel, TariffViewModel or the aliased VoiceViewModel. Each of
 * these replaces the view model's state with a copy that has error cleared and
 * contentLoadingStatus set to REFRESHING when checked is true, or LOADING otherwise.
 */
package app.ui.components

import app.kaktus.mobil.feature.ui.roaming.RoamingViewModel
import jalrilix.presentation.JalriLixViewModel
import usage.LoadingStatus
import ui.arch.SharedViewModel
import app.tariff.TariffViewModel
import app.voice.VoiceViewModel as PaymentViewModel
import app.voice.stateFlow

class ClickCallbacks : () -> Unit {
    /**
     * The first constructor fixes kind at 0 and the second takes it as given; any value outside 0
     * to 3 goes to the VoiceViewModel branch.
     */
    val kind: Int
    val target: Any
    val checked: Boolean

    constructor(onCheckedChange: (Boolean) -> Unit, checked: Boolean) {
        this.kind = 0
        this.target = onCheckedChange
        this.checked = checked
    }

    /**
     * target must be the view model type that matches kind, or the cast in invoke throws
     * ClassCastException.
     */
    constructor(checked: Boolean, target: SharedViewModel<*, *>, kind: Int) {
        this.kind = kind
        this.checked = checked
        this.target = target
    }

    override fun invoke() {
        when (kind) {
            // For example, with checked = true the callback receives false.
            0 -> (target as (Boolean) -> Unit).invoke(!checked)
            1 -> {
                val vm = target as JalriLixViewModel
                // In the view model branches, checked chooses REFRESHING over LOADING instead of
                // being negated.
                if (checked) {
                    vm.stateFlow.value = vm.stateFlow.value.copy(contentLoadingStatus = LoadingStatus.REFRESHING, error = null)
                } else {
                    vm.stateFlow.value = vm.stateFlow.value.copy(contentLoadingStatus = LoadingStatus.LOADING, error = null)
                }
            }

            2 -> {
                val vm = target as RoamingViewModel
                if (checked) {
                    vm.stateFlow.value = vm.stateFlow.value.copy(contentLoadingStatus = LoadingStatus.REFRESHING, error = null)
                } else {
                    vm.stateFlow.value = vm.stateFlow.value.copy(contentLoadingStatus = LoadingStatus.LOADING, error = null)
                }
            }

            3 -> {
                val vm = target as TariffViewModel
                if (checked) {
                    vm.stateFlow.value = vm.stateFlow.value.copy(contentLoadingStatus = LoadingStatus.REFRESHING, error = null)
                } else {
                    vm.stateFlow.value = vm.stateFlow.value.copy(contentLoadingStatus = LoadingStatus.LOADING, error = null)
                }
            }

            else -> {
                val vm = target as PaymentViewModel
                if (checked) {
                    vm.stateFlow.value = vm.stateFlow.value.copy(contentLoadingStatus = LoadingStatus.REFRESHING, error = null)
                } else {
                    vm.stateFlow.value = vm.stateFlow.value.copy(contentLoadingStatus = LoadingStatus.LOADING, error = null)
                }
            }
        }
    }
}
