/*
 * User actions a widget config screen reports, from closing and retrying to selecting or updating
 * a user.
 */
package app.widgetconfig

import app.kaktus.mobil.feature.data.model.ui.user.UserData
import widget.WidgetConfigUiItem

interface WidgetConfigView {
    fun onClose()
    fun onConfirm()
    fun onLogout()
    fun onRetry()
    fun onUserSelected(userData: UserData)
    fun onUserUpdated(userData: UserData, uiItem: WidgetConfigUiItem)
}
