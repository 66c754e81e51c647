/*
 * Holds everything the consent view shows, as an immutable value that CalroMexViewModel replaces
 * with copy on each change. The defaults describe the state before loading: status IDLE, no
 * errors, both switches off, no missing-consent message and the button not loading.
 */
package app.calromex.viewmodel

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.resources.ResourceRefs
import usage.LoadingStatus
import ui.error.UiError
import text.TitleText
import text.toText as toTextResource

/**
 * Each description is a formatter that passes one resource as a highlighted argument into another
 * string resource, so the text is built from both when formatted.
 */
data class CalroMexViewState(
    val contentLoadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val errorLayout: UiError? = null,
    val errorDialog: UiError? = null,
    val isCalroMexChecked: Boolean = false,
    val calroMexSwitchTitle: TitleText = ResourceRefs.calromex_consent_section_title.toTextResource(),
    val calroMexSwitchDescription: PartiallyFormatedText = PartiallyFormatedText(
        formatter = {
            val highlight = arg(ResourceRefs.calromex_consent_section_description_value)
            string(ResourceRefs.calromex_consent_section_description_text, highlight)
        }
    ),
    val isAnalyticsChecked: Boolean = false,
    val analyticsSwitchTitle: TitleText = ResourceRefs.calromex_analytics_section_title.toTextResource(),
    val analyticsSwitchDescription: PartiallyFormatedText = PartiallyFormatedText(
        formatter = {
            val highlight = arg(ResourceRefs.calromex_analytics_section_description_value)
            string(ResourceRefs.calromex_analytics_section_description_text, highlight)
        }
    ),
    val missingConsentError: PartiallyFormatedText? = null,
    val isContinueButtonLoading: Boolean = false
)
