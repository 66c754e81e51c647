/*
 * Formatter implementation with no stored properties or constructor arguments.
 */
package formatting

class PlainFormatter<T: Any> : Formatter<T>
