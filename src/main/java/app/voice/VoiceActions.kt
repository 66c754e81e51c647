/*
 * Callbacks the voice screen's UI calls for navigation, retry, paging, info, the recurrence
 * toggle, and selecting or removing a package.
 */
package app.voice

import app.kaktus.mobil.feature.data.model.ui.packages.Package

interface VoiceActions {
    fun onBackClick()
    fun onRetryClick()
    fun onCloseClick()
    fun onLoadMore()
    fun onInfoClick()
    fun setRecurrent(recurrent: Boolean)
    fun onPackageSelected(packageItem: Package)
    fun onPackageRemoved(packageItem: Package)
}
