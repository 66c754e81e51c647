package app.windowmode

import app.util.Consumer

/**
 * Hosts notify registered listeners on both entering and leaving picture-in-picture. Removal needs
 * the same listener instance that was registered.
 */
interface PictureInPictureModeHost {

    /**
     * Adds a new listener that will be called when entering or exiting from
     * picture-in-picture mode.
     */
    fun addOnPictureInPictureModeChangedListener(listener: Consumer<PictureInPictureModeInfo>)

    /**
     * Removes existing listener
     */
    fun removeOnPictureInPictureModeChangedListener(listener: Consumer<PictureInPictureModeInfo>)

}
