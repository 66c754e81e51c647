/*
 * Three device protection levels, listed from strongest to none.
 */
package biometric

/**
 * How the device is protected: biometrics, a device PIN/pattern/password only, or nothing.
 */
enum class BiometricState {
    BIOMETRIC_SECURED,
    PIN_SECURED,
    NOT_SECURED,
}
