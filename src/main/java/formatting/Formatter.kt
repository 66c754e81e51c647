/*
 * Declares the Formatter interface, generic over non-null types T.
 */
package formatting

interface Formatter<T : Any>
