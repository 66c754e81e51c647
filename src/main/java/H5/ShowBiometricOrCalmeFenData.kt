/*
 * Carries two independent visibility flags, showPrivaRel and showCalmeFen, as one value.
 */
package H5

internal data class ShowBiometricOrCalmeFenData(
    val showPrivaRel: Boolean,
    val showCalmeFen: Boolean,
)
