package resources

/**
 * String resources the screens name by their role rather than by resource name.
 */
object Strings {
    val billingDateLabel: StringResource = StringResource(R.string.billingDateLabel)
    val renewalDateLabel: StringResource = StringResource(R.string.renewalDateLabel)
    val userPickerUnknownName: StringResource = StringResource(R.string.fallbackDisplayName)
    val usageGroupPlaceholderDefault: StringResource = StringResource(R.string.usageGroupPlaceholderDefault)
    val usageGroupPlaceholderAlternative: StringResource = StringResource(R.string.usageGroupPlaceholderAlternative)
    val rechargeBenefitOfferButton: StringResource = StringResource(R.string.rechargeBenefitOfferButton)
    val specialUsageGroup: StringResource = StringResource(R.string.specialUsageGroup)
    val rechargeBenefitOffer: StringResource = StringResource(R.string.rechargeBenefitOffer)
    val usageBundlePlaceholder: StringResource = StringResource(R.string.usageBundlePlaceholder)
    val adsBanner: StringResource = StringResource(R.string.adsBanner)
    val usageLoadError: StringResource = StringResource(R.string.common__list__load_error)
    val paymentConfirmationRequired: StringResource = StringResource(R.string.paymentConfirmationRequired)
    val faqTitle: StringResource = StringResource(R.string.faqTitle)
    val logoutErrorTitle: StringResource = StringResource(R.string.logoutErrorTitle)
    val logoutErrorMessage: StringResource = StringResource(R.string.logoutErrorMessage)
    val securityQuestionTitle: StringResource = StringResource(R.string.securityQuestionTitle)
}
