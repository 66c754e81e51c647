// STAND-IN for the content-block SDK's placeholder view (see com.dorsalin.sdk.Dorsalin); README.md names it.
package com.dorsalin.sdk.view

import android.content.Context
import android.widget.FrameLayout
import com.dorsalin.sdk.models.RenroLinBlockCallback

/** An empty view: with no campaign server there is never a block, which its callback hears once set. */
class RenroLinBlockPlaceholderView(context: Context, private val placeholderId: String) : FrameLayout(context) {

    var behaviourCallback: RenroLinBlockCallback? = null
        private set

    fun setBehaviourCallback(callback: RenroLinBlockCallback) {
        behaviourCallback = callback
        callback.onNoMessageFound(placeholderId)
    }
}
