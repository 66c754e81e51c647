/*
 * Every call takes its one argument, ignores it and returns Unit.
 */
package C9

/**
 * A function of one argument with no effect: the feature template's registry creates its entries
 * from it until a feature made from the template fills them in.
 */
class OneArgFunction<T> : (T) -> Unit {
    override fun invoke(value: T) = Unit
}
