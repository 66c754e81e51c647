/*
 * Lets the charge log list hand focus back to its screen's start date.
 */
package obbetra

/**
 * What the charge log list asks of its screen; [focusDateFrom] puts the focus on the date the
 * listed charges start from.
 */
interface ObbeTraCallbacks {
    fun focusDateFrom()
}
