package app.windowmode

/**
 * Immutable snapshot passed to multi-window listeners; the flag reflects the mode at the moment of
 * the change.
 */
class MultiWindowModeInfo(
    /**
     * Indicates whether app is in Multi-Window mode (Split Screen mode) true if app is in Multi-Window mode
     */
    @JvmField val inMultiWindowMode: Boolean,
)
