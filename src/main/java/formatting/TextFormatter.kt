/*
 * Formatter implementation for non-null T that takes no constructor arguments.
 */
package formatting

class TextFormatter<T : Any> : Formatter<T>
