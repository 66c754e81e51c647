package app.ui

import privarel.PrivaRelView

class ScreenActionInvoker(
    private val `$switch`: Int,
    private val `$receiver`: Any?
) : () -> Any? {
    override fun invoke(): Any?
    {
        return when(`$switch`)
        {
            // Other switch values belonged to library code that shared this class and are not
            // created in the app.
            else ->
            {
                (`$receiver` as PrivaRelView).clearBiometricError()
                Unit
            }
        }
    }
}
