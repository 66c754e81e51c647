/*
 * A self-typed base for attribute entries keyed by class, which can be combined into
 * AccountValuesStore values.
 */
package app.core

import reflection.ClassReference

abstract class TypeBounds<T : TypeBounds<T>> {
    abstract val key: ClassReference<out T>
    abstract fun combine(other: TypeBounds<*>): AccountValuesStore
    abstract fun join(other: TypeBounds<*>): AccountValuesStore
}
