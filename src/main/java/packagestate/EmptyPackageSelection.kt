/*
 * Being @Serializable, a picked group is written out and read back by kotlinx.serialization under
 * its constant name.
 */
package packagestate

import kotlinx.serialization.Serializable

/**
 * Offering group picked on an empty package screen: recurrent offerings or one-time ones.
 */
@Serializable
enum class EmptyPackageSelection {
    RECURRENT,
    SINGLE_USE,
}
