/*
 * An interface with no methods that only holds the nested Callbacks class, whose three nullable
 * slots start unset.
 */
package execution

/** Runs a use case with the callbacks a screen sets on [Callbacks]. */
interface Executor {
    /** The start, result and error callbacks of one run. */
    class Callbacks {
        var onStart: (() -> Any?)? = null
        var onNext: ((Any?) -> Any?)? = null
        var onError: ((Throwable) -> Any?)? = null
    }
}
