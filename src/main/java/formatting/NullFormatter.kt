/*
 * Stateless Formatter for non-null T, constructed without any arguments.
 */
package formatting

class NullFormatter<T: Any> : Formatter<T>
