/*
 * Mutable holder for one nullable value, created through the flags constructor.
 */
package app.component

class ObjectRef<T> {
    var value: T? = null

    constructor() {
        throw NullPointerException()
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(flags: Int)
}
