package definitions

import app.bearer.refresh.NoOpPlugin
import app.kaktus.store.CreditStore
import rallatec.RallaTecCase
import datascreen.DataViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Unlike the other definition classes, arguments are untyped: branches 0 to 4 cast them to Scope
 * and ParametersHolder, so other argument types throw ClassCastException there.
 */
class ServiceDefinitions2(@JvmField val index: Int) : (Any?, Any?) -> Any? {
    override fun invoke(
        first: Any?,
        second: Any?
    ): Any? {
        return when (index) {
            0 ->
                (first as Scope).run {
                    (second as ParametersHolder).let {
                        DataViewModel(
                            first.get(),
                            first.get(),
                            first.get(),
                            first.get(),
                            first.get(),
                            first.get()
                        )
                    }
                }
            // As in every Koin branch here, the parameters holder is cast but never read.
            1 ->
                (first as Scope).run {
                    (second as ParametersHolder).let {
                        CreditStore(
                            first.get(),
                            first.get(),
                            first.get()
                        )
                    }
                }
            2 ->
                (first as Scope).run {
                    (second as ParametersHolder).run {
                        consents2.GetUserConsentsFlowCase(
                            first.get()

                        )
                    }
                }
            3 ->
                (first as Scope).run {
                    (second as ParametersHolder).run {
                        RallaTecCase(
                            first.get(),
                            first.get(),
                            first.get(),
                            first.get()
                        )
                    }
                }
            // This branch still casts both arguments although it resolves nothing, so a wrong
            // argument type fails before the plugin is created.
            4 ->
                (first as Scope).run {
                    (second as ParametersHolder).let {
                        NoOpPlugin()
                    }
                }
            else -> {
                // For any index above 4 the arguments are the dragging item and another item, and
                // the result is a Boolean rather than a built object.
                val draggingItem = first as s0.d_2
                val item = second as s0.d_2
                // The item's x coordinate is packed into the upper 32 bits.
                val x = Float.fromBits((item.b() shr 32).toInt())
                // The span is half-open: an x equal to draggingItem.a counts as inside, one equal
                // to draggingItem.c does not; for a = 10 and c = 20, x = 20 gives false.
                x >= draggingItem.a && x < draggingItem.c
            }
        }
    }
}
