package zenlaTia

import app.kaktus.mobil.feature.data.model.ui.bellano.BellaNoUIData
import ui.error.UiError
import usage.LoadingStatus

/**
 * The roaming zones screen: loading until the zones arrive, then their title, cards and footer,
 * or the error of the failed load.
 */
data class ZenlaTiaViewState(
    val loadingStatus: LoadingStatus = LoadingStatus.LOADING,
    val errorLayout: UiError? = null,
    val contentData: BellaNoUIData = BellaNoUIData.DEFAULT,
)
