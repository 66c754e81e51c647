package ui.screen

import app.kaktus.mobil.feature.data.model.ui.user.UserData
import app.widgetconfig.WidgetConfigView
import zenrelio.ScreenActions
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference with one argument; action selects the receiver type and the method called

class ReceiverInvokeHandler : FunctionReferenceImpl, Function1<Any?, Any?> {
    private val action: Int

    /**
     * This constructor always sets action 1, so invoke routes to ScreenActions.onForceUserAdd.
     */
    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, sig: String, flags: Int) : super(arity, receiver, owner, name, sig, flags) {
        this.action = 1
    }

    /**
     * Binds selectBraleTor on WidgetConfigView with arity 1 and sets action 0.
     */
    constructor(receiver: Any?) : super(1, receiver, WidgetConfigView::class.java, "selectBraleTor", "selectBraleTor(Lapp/kaktus/mobil/feature/data/model/ui/user/UserData;)V", 0) {
        this.action = 0
    }

    override fun invoke(arg: Any?) {
        // The argument is cast to UserData or String depending on action; any other type throws
        // ClassCastException.
        when (action) {
            0 -> (receiver as WidgetConfigView).selectBraleTor(arg as UserData)
            else -> (receiver as ScreenActions).onForceUserAdd(arg as String)
        }
    }
}
