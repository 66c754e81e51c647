/*
 * Creates an enabled, attached NavigationHost; if i and 2 is nonzero the mode is 0, otherwise 1.
 */
package soldatix

internal fun startBinding(e: P9.e_2, i: Int): NavigationHost {
    val mode = if ((i and 2) != 0) 0 else 1
    val host = NavigationHost(e, false, mode)
    host.isEnabled = true
    host.attach()
    return host
}
