/*
 * Serialized by constant name, so renaming a constant changes its encoded form.
 */
package app.kaktus.mobil.feature.ui.deactivate

import kotlinx.serialization.Serializable

/**
 * What the deactivation screen does: turn off a package's renewal, deactivate the package, or
 * deactivate a package that blocks buying another one.
 */
@Serializable
enum class DeactivationMode {
    RENEWAL_DEACTIVATION,
    PACKAGE_DEACTIVATION,
    BLOCKING_DEACTIVATION,
}
