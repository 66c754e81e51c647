/*
 * The roaming view model implements this; the screen wires retry, refresh and close to these
 * calls.
 */
package roamingui

/**
 * What the user can do on the roaming screen.
 */
interface RoamingInteractions {
    fun onRetry()

    fun onRefresh()

    fun onActivationToggled()

    fun onCloseClick()

    fun openMelbeLiaBottomSheet()

    fun onMenuClick()
}
