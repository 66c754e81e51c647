/*
 * Accessor objects that wrap Android string resource ids as moko StringResource values. They are
 * split into two nested objects to match the two names callers use.
 */
package app.resources

import dev.icerock.moko.resources.StringResource

/**
 * moko-resources accessors for the texts the top-up and menu code reads, each backed by the string
 * resource of the same name. Callers use both the generated `strings` form and the `string` form.
 */
object MR {
    /**
     * Top-up and bonus picker texts, reached as MR.strings.
     */
    object strings {
        val a2c_step_amount: StringResource = StringResource(R.string.a2c_step_amount)
        val a2c_topup_price: StringResource = StringResource(R.string.a2c_topup_price)
        val bonus_picker_sheet_primary_option: StringResource = StringResource(R.string.bonus_picker_sheet_primary_option)
        val bonus_picker_sheet_secondary_option: StringResource = StringResource(R.string.bonus_picker_sheet_secondary_option)
        val bonus_picker_sheet_title: StringResource = StringResource(R.string.bonus_picker_sheet_title)
        val topup_description: StringResource = StringResource(R.string.topup_description)
    }

    /**
     * Menu deactivation banner texts, reached as MR.string. A key moved to the other object would
     * no longer resolve for the callers that use it.
     */
    object string {
        val menu_deactivate_banner_bold_text: StringResource = StringResource(R.string.menu_deactivate_banner_bold_text)
        val menu_deactivate_banner_text: StringResource = StringResource(R.string.menu_deactivate_banner_text)
    }
}
