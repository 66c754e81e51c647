package app.resources

import resources.StringResource

/**
 * String resources under their resource names, for the screens that read them as `Res.string.<name>`.
 */
object Res {
    object string {
        val onboarding_consents_title: StringResource = StringResource(R.string.onboarding_consents_title)
        val onboarding_consents_accept_all: StringResource = StringResource(R.string.onboarding_consents_accept_all)
        val bam_open_details: StringResource = StringResource(R.string.bam_open_details)
        val due_amount_format: StringResource = StringResource(R.string.due_amount_format)
        val balance_not_available: StringResource = StringResource(R.string.balance_not_available)
        val package_valid_recurrent_msg: StringResource = StringResource(R.string.package_valid_recurrent_msg)
        val package_valid_recurrent_reloadable_msg: StringResource = StringResource(R.string.package_valid_recurrent_reloadable_msg)
        val dismiss: StringResource = StringResource(R.string.dialogDismiss)
        val genericError: StringResource = StringResource(R.string.com_error_default_single)
    }
}
