/*
 * Each constant pairs the guide's title and description resources.
 */
package guidestep

import app.kaktus.mobil.android.R
import text.TextBuilder
import text.TitleText

/**
 * The pages of the first-use guide, in the order the sheet shows them.
 */
enum class GuideStep(val title: TitleText, val description: TitleText) {
    /**
     * Adding a page means adding both strings and one constant, placed where it should appear in
     * the sheet.
     */
    DATA(TextBuilder.fromResource(R.string.guide_data_title), TextBuilder.fromResource(R.string.guide_data_description)),
    PERMISSION(TextBuilder.fromResource(R.string.guide_permission_title), TextBuilder.fromResource(R.string.guide_permission_description)),
    EXPLANATION(TextBuilder.fromResource(R.string.guide_explanation_title), TextBuilder.fromResource(R.string.guide_explanation_description)),
}
