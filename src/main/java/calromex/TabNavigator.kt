package calromex

import Z7.MyAccountActions
import i8.ActionHandler
import kotlin.jvm.internal.FunctionReferenceImpl
import app.calromex.viewmodel.CalroMexActions

// Bound no-argument method reference on one of three action receivers; kind picks which one.
class TabNavigator(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {

    /**
     * The kind must match the receiver's real type: any value other than 0 or 1 casts the receiver
     * to ActionHandler, and a mismatch throws ClassCastException when invoked.
     */
    override fun invoke() {
        when (kind) {
            0 -> (receiver as CalroMexActions).onContinueClick()
            1 -> (receiver as MyAccountActions).onEditProfile()
            else -> (receiver as ActionHandler).handle()
        }
    }
}
