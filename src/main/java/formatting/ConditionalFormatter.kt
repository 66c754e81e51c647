/*
 * Holds an ordered list of predicates, each paired with a formatter.
 */
package formatting

class ConditionalFormatter<T: Any>(
    val entries: List<Pair<(T) -> Boolean, Formatter<T>>>
) : Formatter<T>
