/*
 * One-argument function object that passes its string to showBiometricError on the captured
 * PrivaRelView.
 */
package app.ui

import privarel.PrivaRelView

class NameCallback(private val `$actions`: PrivaRelView) : (String) -> Unit {

    override fun invoke(p1: String)
    {
        `$actions`.showBiometricError(
            p1
        )
    }
}
