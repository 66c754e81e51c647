/*
 * Six constants without data; entries and ordinals follow this order.
 */
package product

/**
 * The consent kinds the onboarding consents screen lists.
 */
enum class OnboardingProduct {
    APP,
    APP_ANALYSIS,
    DIRCOM_SMS,
    DIRCOM_EMAIL,
    DIRCOM_VOICE,
    PROF_TMOB,
}
