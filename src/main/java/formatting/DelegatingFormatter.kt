/*
 * Wraps another Formatter, exposed as the public formatter property.
 */
package formatting

class DelegatingFormatter<T: Any>(val formatter: Formatter<T>) : Formatter<T>
