package refs

import java.lang.ref.WeakReference

/**
 * Weak reference that keeps the target type at its construction sites.
 */
class WeakHolder<T>(referent: T) : WeakReference<T>(referent)
