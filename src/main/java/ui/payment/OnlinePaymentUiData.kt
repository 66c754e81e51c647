package ui.payment

import app.kaktus.mobil.network.rest.dto.common.UsageItemDto
import app.kaktus.mobil.network.rest.dto.response.AccountValuesResponseDto
import app.kaktus.mobil.network.rest.dto.response.OcpStatusAllResponse
import app.kaktus.mobil.network.rest.dto.response.OcpStatusDto
import app.kaktus.mobil.network.rest.dto.response.UsageItemResponseDto
import ordersummary.PaymentMethod as PaymentType
import formatting.DatePattern
import localization.createInstantFormatter

/**
 * UI-модель для онлайн-платежа
 * Объединяет данные из разных источников API
 */
data class OnlinePaymentUiData(
    val isOcpActive: Boolean,
    val tariffPaymentState: TariffPaymentState,
    val tariffEmailAddress: String? = null,
    val requireEmail: Boolean = true,
) {
    companion object {

        /**
         * Маппинг из трёх источников данных:
         * - в [UsageItemResponseDto] ищется первый элемент, чей продукт является тарифом
         * - OCP активен, если дополнительный **или** регулярный статус OCP равен `ACTIVE`
         * - email берётся из [AccountValuesResponseDto]
         *
         * ### TariffPaymentState
         * | Тариф | OcpStatusAll | Результат |
         * |---|---|---|
         * | найден | `null` | [TariffPaymentState.Unknown] |
         * | найден | статус OCP тарифа = `ACTIVE` | [TariffPaymentState.Active] |
         * | найден, кредитный | иначе | [TariffPaymentState.None] |
         * | найден | иначе | [TariffPaymentState.MissingCard] |
         * | не найден | — | [TariffPaymentState.None] |
         */
        fun create(
            ocpStatusAllResponse: OcpStatusAllResponse?,
            usageItems: UsageItemResponseDto,
            accountValuesResponse: AccountValuesResponseDto?,
        ): OnlinePaymentUiData {
            // Only the first tariff item is used. With no items, or none that is a tariff, the
            // result is TariffPaymentState.None.
            val regItem: UsageItemDto? = usageItems.items.firstOrNull { it.productOffering.isTariff }
            val hasTariff = regItem != null

            // When the response is null both comparisons are false, so isOcpActive is false.
            val ocpActive = ocpStatusAllResponse?.additionalOcpStatus == OcpStatusDto.ACTIVE ||
                    ocpStatusAllResponse?.regularOcpStatus == OcpStatusDto.ACTIVE

            // Branch order matters. The null check comes first, so a missing response gives
            // Unknown and never MissingCard. The Active check runs before the credit check, so a
            // credit tariff whose OCP tariff status is ACTIVE yields Active, not None.
            val paymentState: TariffPaymentState = when {
                // Тариф найден, но данных онлайн-платежа нет — показываем как неизвестное состояние
                hasTariff && ocpStatusAllResponse == null -> {
                    // nextPayment is null when paygDate is null. The same holds for Active and
                    // MissingCard.
                    TariffPaymentState.Unknown(
                        nextPayment = regItem?.paygDate?.let { UTCInstantLong ->
                            createInstantFormatter(
                                UTCInstantLong,
                                DatePattern.YEAR_NUM_MONTH_DAY
                            )
                        },
                    )
                }
                // Статус OCP тарифа активен
                hasTariff && ocpStatusAllResponse?.tariffOcpStatus == OcpStatusDto.ACTIVE -> {
                    TariffPaymentState.Active(
                        nextPayment = regItem?.paygDate?.let { utcinstant ->
                            createInstantFormatter(
                                utcinstant,
                                DatePattern.YEAR_NUM_MONTH_DAY
                            )
                        },
                    )
                }
                // Кредитный тариф
                hasTariff && regItem?.productOffering?.paymentTypes?.contains(PaymentType.CREDIT) == true -> {
                    // This is reached only if the tariff OCP status is not ACTIVE and the response
                    // is non-null.
                    TariffPaymentState.None
                }
                // Тариф найден, но статус OCP тарифа не активен
                hasTariff -> {
                    // Any tariff that is not a credit tariff, has a non-null response and has a
                    // tariff OCP status other than ACTIVE ends up here, whatever the additional
                    // and regular statuses are.
                    TariffPaymentState.MissingCard(
                        nextPayment = regItem?.paygDate?.let { timestamp ->
                            createInstantFormatter(
                                timestamp,
                                DatePattern.YEAR_NUM_MONTH_DAY
                            )
                        },
                    )
                }
                // Тариф не найден
                else -> {
                    TariffPaymentState.None
                }
            }

            // The email is null when the account response is null.
            val mail = accountValuesResponse?.email

            // requireEmail is not passed here, so it keeps its default value of true.
            return OnlinePaymentUiData(
                isOcpActive = ocpActive,
                tariffPaymentState = paymentState,
                tariffEmailAddress = mail,
            )
        }
    }

}
