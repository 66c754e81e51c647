/*
 * Shows the drawable from each load callback in an ImageView. It keeps an Animatable drawable
 * running only while the observed lifecycle is started. The lifecycle callbacks set the started
 * flag, and setDrawable swaps the image. Both then call refreshAnimation, which starts or stops
 * the current drawable to match the flag.
 */
package image.target

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ui.transition.TransitionHost

class ImageViewTarget(
    override val view: ImageView,
) : TransitionHost, DefaultLifecycleObserver, ViewTarget<ImageView> {
    override fun onStart(placeholder: Drawable?) = setDrawable(placeholder)
    override fun onSuccess(result: Drawable) = setDrawable(result)
    override fun onError(error: Drawable?) = setDrawable(error)

    fun clear() = setDrawable(null)

    /**
     * Stays false until a lifecycle onStart arrives, so any drawable set earlier remains stopped.
     */
    var started = false
        private set

    override fun onStart(owner: LifecycleOwner) {
        started = true
        refreshAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
        refreshAnimation()
    }

    /**
     * The old drawable is stopped before the swap, so an animation that is no longer shown does
     * not keep running.
     */
    fun setDrawable(drawable: Drawable?) {
        val previous = view.drawable
        (previous as? Animatable)?.stop()
        view.setImageDrawable(drawable)
        refreshAnimation()
    }

    private fun refreshAnimation() {
        (view.drawable as? Animatable)?.apply {
            if (started) {
                start()
            } else {
                stop()
            }
        }
    }

    /**
     * Two targets that wrap the same view are equal, and hashCode follows the view to stay
     * consistent with this.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is ImageViewTarget && view == other.view)

    override fun hashCode(): Int = view.hashCode()

    override fun toString(): String = "ImageViewTarget(view=$view)"
}
