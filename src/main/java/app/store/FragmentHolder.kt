/*
 * Wraps either a package fragment or a payload as a Component and tags which one it holds. The
 * kind is fixed by the constructor that was called.
 */
package app.store

import core.Component
import core.Payload
import fragments.PackageFragment

// Kind 1 wraps a package fragment, kind 2 a payload; kind 0 holds nothing.
class FragmentHolder : Component {
    val kind: Int
    var value: Any? = null

    constructor() {
        kind = 0
    }

    constructor(c: PackageFragment) {
        kind = 1
        value = c
    }

    constructor(c: Payload) {
        kind = 2
        value = c
    }

    /**
     * Only kind 1 lists the fragment's content keys; kinds 0 and 2 fall back to the default Object
     * text.
     */
    override fun toString(): String {
        when (kind) {
            1 -> {
                val c = value as PackageFragment
                return c.toString() + ": " + c.contents.keys
            }

            else -> {
                return super.toString()
            }
        }
    }
}
