/*
 * Ties the image load callbacks to the view that displays them.
 */
package image.target

import android.view.View

interface ViewTarget<T : View> : ImageTargetCallbacks {
    val view: T
}
