/*
 * Holds immutable screen state made of a loading status, an optional error and ZenlaVoUiData, and
 * new states are made with copy. headerText is built from resources on every construction and is
 * not a constructor parameter. For that reason it stays out of equals, hashCode, copy and the
 * custom toString.
 */
package app.zenlavo

import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.format
import kotlinx.collections.immutable.persistentListOf
import app.resources.ResourceRefs
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import zenlavo.ZenlaVoUiData
import ui.error.UiError
import usage.LoadingStatus

data class PaymentState(
    val contentLoadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val errorLayout: UiError? = null,
    val zenlaVoUiData: ZenlaVoUiData = ZenlaVoUiData.EMPTY
) {
    /**
     * The header format resource is filled with the kt resource text, and that same inserted
     * fragment is listed in formattedSubStrings to mark it as the part to format.
     */
    val headerText: PartiallyFormatedText = PartiallyFormatedText(
        text = ResourceRefs.plan_settings_not_signed_header_format.format(
            ResourceRefs.plan_settings_not_signed_header_kt.desc()
        ),
        formattedSubStrings = persistentListOf(ResourceRefs.plan_settings_not_signed_header_kt.desc())
    )

    /**
     * Prints under the name ZenlaVoViewState and leaves out headerText.
     */
    override fun toString(): String {
        return "ZenlaVoViewState(contentLoadingStatus=$contentLoadingStatus, errorLayout=$errorLayout, " +
            "zenlaVoUiData=$zenlaVoUiData)"
    }
}
