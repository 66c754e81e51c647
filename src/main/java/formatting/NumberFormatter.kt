/*
 * Formatter implementation for non-null T, built without any constructor arguments.
 */
package formatting

class NumberFormatter<T : Any> : Formatter<T>
