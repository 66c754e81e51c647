package ui.payment

import localization.InstantDateFormatter

/**
 * Состояние подключения тарифа онлайн-платежей
 */
sealed class TariffPaymentState {
    /**
     * Тариф найден, но данных онлайн-платежа нет
     */
    data class Unknown(val nextPayment: InstantDateFormatter?) : TariffPaymentState()

    /**
     * Тариф найден, статус OCP тарифа активен
     */
    data class Active(val nextPayment: InstantDateFormatter?) : TariffPaymentState()

    /**
     * Тариф найден, но статус OCP тарифа не активен
     */
    data class MissingCard(val nextPayment: InstantDateFormatter?) : TariffPaymentState()

    /**
     * Тариф не найден или тариф кредитный
     */
    data object None : TariffPaymentState()
}
