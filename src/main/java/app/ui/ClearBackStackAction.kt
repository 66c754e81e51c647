/*
 * Function object that calls onEnableBiometricClicked on the captured PrivaRelView when invoked.
 */
package app.ui

import privarel.PrivaRelView

class ClearBackStackAction(private val `$actions`: PrivaRelView) : () -> Unit {

    override fun invoke()
    {
        `$actions`.onEnableBiometricClicked()
    }
}
