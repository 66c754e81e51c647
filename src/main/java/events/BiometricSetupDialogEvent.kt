package events

/** What the biometric setup prompt reports when the user closes it; setup then starts over. */
data object BiometricSetupDialogEvent
