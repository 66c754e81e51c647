/*
 * Puts each MenuUiData value on the menu screen and ends loading, for every kind. The constructor
 * takes target before kind, the reverse of the other callback classes here.
 */
package app.widgetconfig

import menu.MenuViewModel
import menu2.MenuUiData
import usage.LoadingStatus

// Result callbacks of several screens; kind picks the one to run against target.
class ListItemLambda(
    val target: Any,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        else -> {
            // Each menu data value replaces the content and clears an earlier load error.
            val data = p1 as MenuUiData
            val model = target as MenuViewModel
            model.state.value = model.state.value.copy(contentLoadingStatus = LoadingStatus.IDLE, errorLayout = null, contentData = data)
            Unit
        }
    }
}
