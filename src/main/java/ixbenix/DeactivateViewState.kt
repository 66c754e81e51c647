/*
 * Holds the deactivate screen's state, replaced via copy: separate content and action loading
 * statuses, an inline error layout, an error dialog and content data.
 */
package ixbenix

import app.kaktus.mobil.feature.data.model.ui.deactivate.DeactivateUIData
import usage.LoadingStatus
import ui.error.UiError

data class DeactivateViewState(
    val contentLoadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val actionLoadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val errorLayout: UiError? = null,
    val errorDialog: UiError? = null,
    val contentData: DeactivateUIData = DeactivateUIData.defaultInstance
)
