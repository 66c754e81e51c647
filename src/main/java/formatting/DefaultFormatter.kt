/*
 * Formatter implementation with no constructor parameters and no state.
 */
package formatting

class DefaultFormatter<T: Any> : Formatter<T>
