/*
 * Receives an image load's start, success and error drawables, of which only success is never
 * null.
 */
package image.target

import android.graphics.drawable.Drawable

interface ImageTargetCallbacks {
    fun onSuccess(result: Drawable)
    fun onError(error: Drawable?)
    fun onStart(placeholder: Drawable?)
}
