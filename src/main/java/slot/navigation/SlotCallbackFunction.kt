/*
 * Performs one of five jobs chosen by typeCode, casting arg and data to the types each job needs.
 * The jobs are mapping a slot state's configuration through a SlotDispatchFunction, running a
 * stored action, looking up members by name in a scope, handling a back event on a dispatcher, and
 * comparing strings. The one-argument constructor selects the action branch, and any typeCode
 * above 3 falls through to the string comparison.
 */
package slot.navigation

import lambdas.ComposeStrings

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher

import app.scope.MemberScope
import app.name.MemberName
import app.lookup.LookupLocation

class SlotCallbackFunction(
    private val typeCode: Int,
    private val data: Any?
) : (Any?) -> Any? {

    // Runs the given action when invoked
    constructor(action: Function0<Unit>) : this(1, action)

    override fun invoke(arg: Any?): Any? {
        return when (typeCode) {
            0 -> {
                // Slot callback
                val state = arg as SlotNavState<*>
                val dispatchFunction = data as SlotDispatchFunction
                // A null configuration is passed to the dispatch function unchanged.
                dispatchFunction(state.configuration)
            }
            1 -> {
                // Error handler
                val error = arg as Throwable?

                (data as Function0<*>).invoke()

                Unit
            }
            2 -> {
                // Member lookup in a scope
                val scope = arg as MemberScope
                scope.findMembers(data as MemberName, LookupLocation.WHEN_GET_SUPER_MEMBERS)
            }
            3 -> {
                val backEvent = arg as BackEventCompat
                val dispatcher = data as OnBackPressedDispatcher
                // Find the last enabled callback
                val callback = run {
                    var match: OnBackPressedCallback? = null
                    // Starting the iterator at size walks the list from its end toward its start,
                    // so the match is the element nearest the end whose a is true.
                    val iterator = dispatcher.b.listIterator(dispatcher.b.size)
                    while (iterator.hasPrevious()) {
                        val element = iterator.previous()
                        if (element.a) {
                            match = element
                            break
                        }
                    }
                    match
                }
                // The match is stored even when it is null, so c is cleared when no element
                // qualifies, and this happens before the event is passed on.
                dispatcher.c = callback
                callback?.d(backEvent)
                Unit
            }
            else -> {
                val formatter = arg as Pair<*, *>
                val value = data as String
                // Only the pair's first element is compared; the second is ignored.
                ComposeStrings.compare(formatter.first as String, value)
            }
        }
    }
}
