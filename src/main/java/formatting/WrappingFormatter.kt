/*
 * Wraps another Formatter, and WrappingOptions is taken without being stored as a property.
 */
package formatting

class WrappingFormatter<T : Any>(val formatter: Formatter<T>, options: WrappingOptions) : Formatter<T>
