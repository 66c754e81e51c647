package app.windowmode

/**
 * Immutable snapshot passed to picture-in-picture listeners on each mode change.
 */
class PictureInPictureModeInfo(
    /**
     * Indicates whether app is in picture-in-picture mode (PiP mode)
     */
    @JvmField val inPictureInPictureMode: Boolean,
)
