package app.ui

import Af.x0_2
import Cf.j_2
import privarel.PrivaRelView

class ScreenActionInvoker(
    private val `$switch`: Int,
    private val `$receiver`: Any?
) : () -> Any? {
    override fun invoke(): Any?
    {
        return when(`$switch`)
        {
            0 ->
            {
                (`$receiver` as PrivaRelView).clearBiometricError()
                Unit
            }

            else ->
            {
                // Any switch value except 0 takes this branch and expects a Ne.d_2 receiver.
                val descriptor = `$receiver` as Ne.d_2
                val memberScope = descriptor.D0()
                val typeFactory = Ne.a_2(this)
                x0_2.a
                // When the check holds, an error value is returned instead of substituting the
                // type.
                if(j_2.f(descriptor))
                    j_2.c(Cf.i_2.UNABLE_TO_SUBSTITUTE_TYPE, descriptor.toString())
                else
                    x0_2.m(descriptor.i(), memberScope, typeFactory)
            }
        }
    }
}
