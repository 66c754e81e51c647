/*
 * A mutable box for any value, null when built without an argument.
 */
package app.integration

class ValueHolder(@JvmField var value: Any?) {
    constructor() : this(null)
}
