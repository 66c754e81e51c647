package callbacks

// Result callbacks that need no screen; kind picks the one to run.
class DefaultCallbacks(
    val kind: Int
) : (Any?) -> Any? {

    /** The result needs nothing further. */
    override fun invoke(p1: Any?): Any? = Unit
}
