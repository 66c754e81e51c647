package ui.screen

import app.kaktus.mobil.feature.data.model.ui.user.UserData
import app.widgetconfig.WidgetConfigView
import model.WidgetConfigUiItem
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference to the view model's update of a user's widget item

class ReceiverInvokeBiHandler(arity: Int, receiver: Any?, owner: Class<*>, name: String, sig: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, sig, flags), Function2<UserData, WidgetConfigUiItem, Any?> {

    /** Binds onUserUpdated of the given WidgetConfigView. */
    constructor(receiver: Any?) : this(2, receiver, WidgetConfigView::class.java, "onUserUpdated", "onUserUpdated(Lapp/kaktus/mobil/feature/data/model/ui/user/UserData;Lapp/widget/data/WidgetConfigUiItem;)V", 0)
    /**
     * The receiver must be a WidgetConfigView, otherwise invoking this reference throws
     * ClassCastException.
     */
    override fun invoke(userData: UserData, item: WidgetConfigUiItem) {
        (receiver as WidgetConfigView).onUserUpdated(userData, item)
    }
}
