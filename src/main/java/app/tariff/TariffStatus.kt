package app.tariff

import app.resources.ResourceRefs
import text.TextBuilder
import text.TitleText

/**
 * How the tariff is paid, as the tariff settings screen shows it: each status picks its card and
 * shows [label] as its title.
 */
enum class TariffStatus(val label: TitleText) {
    /** No card is added: the full card with the warning icon and the change-tariff button. */
    PaymentOptionsContent(TextBuilder.fromResource(ResourceRefs.tariffPaymentMissingCard)),

    /** The tariff is paid by card. */
    ZenlaVoDetails(TextBuilder.fromResource(ResourceRefs.tariffPaymentActive)),

    /** The card payment status could not be loaded. */
    PaymentCheckingProgress(TextBuilder.fromResource(ResourceRefs.tariffPaymentUnknown)),
}
