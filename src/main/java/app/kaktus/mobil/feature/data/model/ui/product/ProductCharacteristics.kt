/*
 * Models the typed characteristics a product can carry, and turns one REST characteristic record
 * into one of them. fromDto switches on the record's characteristic id and parses its single
 * string value, valueCz. It returns null for the unknown and retired ids, and whenever a value
 * that a branch requires is missing or unusable. Three private helpers build voice, SMS and data
 * amounts by one rule: a whole number, or the word unlimited in any letter case; a zero amount
 * that isn't unlimited is discarded. Some text kinds fall back to an empty string, and both period
 * kinds fall back to a monthly period, so these never yield null.
 */
package app.kaktus.mobil.feature.data.model.ui.product

import app.kaktus.mobil.feature.data.model.ui.common.DataUsageUnit
import app.kaktus.mobil.feature.data.model.ui.common.SmsUnit
import app.kaktus.mobil.feature.data.model.ui.common.UniversalUnit
import app.kaktus.mobil.feature.data.model.ui.common.VoiceUnit
import app.kaktus.mobil.network.rest.dto.common.ResponseProductCharacteristicDto
import kotlinx.serialization.Serializable
import kotlin.math.pow
import kotlin.math.roundToLong

@Serializable
sealed class ProductCharacteristics {

    /**
     * This characteristic is no longer supported
     */
    data class AllNetFreeUnitsCharacteristic(val voiceUnits: VoiceUnit) : ProductCharacteristics()
    data class AllowedNumberOfTopNumbersCharacteristic(val int: Int) :
        ProductCharacteristics()

    data class ContactEmailCharacteristic(val email: String) :
        ProductCharacteristics()

    data class DataAmountCharacteristic(val dataUnit: DataUsageUnit) :
        ProductCharacteristics()

    /**
     * Holds the same BillingPeriod type as PeriodCharacteristic, and fromDto fills both with
     * identical parsing.
     */
    data class DurationCharacteristic(val durationLength: BillingPeriod) :
        ProductCharacteristics()

    data class EuDataLimitCharacteristic(val dataUnit: DataUsageUnit) :
        ProductCharacteristics()

    data class NickNameCharacteristic(val nickName: String) :
        ProductCharacteristics()

    data class OldTopNumberCharacteristic(val msisdn: String) : ProductCharacteristics()

    data class PeriodCharacteristic(val periodLength: BillingPeriod) :
        ProductCharacteristics()

    data class ReferencePaymentCharacteristic(val hasSavedCard: Boolean) :
        ProductCharacteristics()

    data class SlowedSpeedInFUPCharacteristic(val string: String) :
        ProductCharacteristics()

    data class SmsAmountAllNetCharacteristic(val smsUnit: SmsUnit) :
        ProductCharacteristics()

    data class SmsUnitsOnNetCharacteristic(val smsUnit: SmsUnit) :
        ProductCharacteristics()

    data class TopNumberCharacteristic(val msisdn: String) : ProductCharacteristics()

    data class UnusedDataAmountCharacteristic(val dataUnit: DataUsageUnit) :
        ProductCharacteristics()

    data class VoiceAmountAllNetCharacteristic(val voiceUnits: VoiceUnit) :
        ProductCharacteristics()

    data class VoiceOrSmsAllNetCharacteristic(val amount: UniversalUnit) :
        ProductCharacteristics()

    data class VoiceUnitsOnNetCharacteristic(val voiceUnits: VoiceUnit) :
        ProductCharacteristics()

    data class ZoneCharacteristic(val zone: Zone) : ProductCharacteristics()

    /**
     * Service domain a product is built for; the tariff list always builds voice products.
     */
    sealed class Domain {
        // Voice is a plain class rather than an object, so two instances are compared by reference
        // and are not equal to each other.
        class Voice : Domain()
    }

    companion object {

        /**
         * A `?: return null` written inside a constructor argument returns from fromDto itself, so
         * no half-built characteristic escapes.
         */
        fun fromDto(productCharacteristicDto: ResponseProductCharacteristicDto): ProductCharacteristics? {
            val valueCz = productCharacteristicDto.valueCz
            return when (productCharacteristicDto.characteristicId) {
                ResponseProductCharacteristicDto.CharacteristicId.VOICE_UNITS_ON_NET_VOICE_ASC1 -> VoiceUnitsOnNetCharacteristic(
                    toVoiceUnit(productCharacteristicDto) ?: return null
                )

                ResponseProductCharacteristicDto.CharacteristicId.VOICE_AMOUNT_ALL_NET_MINUTY_VOLA -> VoiceAmountAllNetCharacteristic(
                    toVoiceUnit(productCharacteristicDto) ?: return null
                )
                /**
                 * This characteristic is no longer supported
                 */
                ResponseProductCharacteristicDto.CharacteristicId.ALL_NET_FREE_UNITS -> return null

                // Only the exact uppercase "Y" sets hasSavedCard; null, "y" or any other text
                // gives false, so this branch never yields null.
                ResponseProductCharacteristicDto.CharacteristicId.REFERENCE_PAYMENT -> ReferencePaymentCharacteristic(
                    hasSavedCard = valueCz == "Y"
                )

                // Matching is exact and case-sensitive. A null value becomes an empty string
                // through orEmpty, so null, like "a" or "eu", lands on UnknownZone and this branch
                // never yields null.
                ResponseProductCharacteristicDto.CharacteristicId.ZONE -> ZoneCharacteristic(
                    when (valueCz.orEmpty()) {
                        "A" -> Zone.ZoneA
                        "B" -> Zone.ZoneB
                        "C" -> Zone.ZoneC
                        "LOCAL" -> Zone.LocalZone
                        "EU" -> Zone.EuZone
                        else -> Zone.UnknownZone
                    }
                )

                // Repeats the toVoiceUnit rule inline for a UniversalUnit. "120" gives amount 120,
                // and "Unlimited" gives amount 0 marked unlimited. "0", "abc" and null all drop
                // the characteristic.
                ResponseProductCharacteristicDto.CharacteristicId.VOICE_OR_SMS_ALL_NET_UNITS -> VoiceOrSmsAllNetCharacteristic(
                    amount = UniversalUnit(
                        amount = valueCz?.toLongOrNull() ?: 0L,
                        isUnlimited = valueCz?.equals(
                            "unlimited",
                            ignoreCase = true
                        ) ?: false
                    )
                    .takeUnless { (it.amount == 0L) && !it.isUnlimited } ?: return null
                )

                ResponseProductCharacteristicDto.CharacteristicId.SMS_UNITS_ON_NET_SMS_ASC -> {
                    SmsUnitsOnNetCharacteristic(
                        toSmsUnit(productCharacteristicDto) ?: return null
                    )
                }

                // Only a plain integer is accepted, so "3" works while "3.0", "3 " or null return
                // null.
                ResponseProductCharacteristicDto.CharacteristicId.ALLOWED_NUMBER_OF_TOP_NUMBERS -> {
                    AllowedNumberOfTopNumbersCharacteristic(
                        valueCz?.let { it.toIntOrNull() } ?: return null
                    )
                }

                ResponseProductCharacteristicDto.CharacteristicId.SMS_AMOUNT_ALL_NET -> {
                    SmsAmountAllNetCharacteristic(
                        toSmsUnit(productCharacteristicDto) ?: return null
                    )
                }

                // The raw text is kept unparsed; only a null value drops it, so an empty string
                // still yields a characteristic.
                ResponseProductCharacteristicDto.CharacteristicId.SLOWED_SPEED_IN_FUP -> {
                    SlowedSpeedInFUPCharacteristic(
                        valueCz ?: return null
                    )
                }

                ResponseProductCharacteristicDto.CharacteristicId.EU_DATA_LIMIT -> {
                    EuDataLimitCharacteristic(
                        toDataUsageUnit(productCharacteristicDto) ?: return null
                    )
                }

                ResponseProductCharacteristicDto.CharacteristicId.DATA_AMOUNT -> {
                    DataAmountCharacteristic(
                        toDataUsageUnit(productCharacteristicDto) ?: return null
                    )
                }

                // A null value becomes an empty string, so this characteristic is always produced;
                // the same holds for OLD_TOP_NUMBER, NICK_NAME and CONTACT_EMAIL.
                ResponseProductCharacteristicDto.CharacteristicId.TOP_NUMBER -> TopNumberCharacteristic(
                    valueCz ?: ""
                )

                ResponseProductCharacteristicDto.CharacteristicId.OLD_TOP_NUMBER -> OldTopNumberCharacteristic(
                    valueCz ?: ""
                )

                ResponseProductCharacteristicDto.CharacteristicId.UNUSED_DATA_AMOUNT -> {
                    UnusedDataAmountCharacteristic(
                        toDataUsageUnit(productCharacteristicDto) ?: return null
                    )
                }

                // A whole number such as "30" gives PeriodDays(30). Null or non-numeric text,
                // including "unlimited", falls back to Monthly.
                ResponseProductCharacteristicDto.CharacteristicId.PERIOD -> PeriodCharacteristic(
                    valueCz?.toLongOrNull()?.let { days ->
                        BillingPeriod.PeriodDays(days)
                    } ?: BillingPeriod.Monthly
                )

                ResponseProductCharacteristicDto.CharacteristicId.DURATION -> DurationCharacteristic(
                    valueCz?.toLongOrNull()?.let { days ->
                        BillingPeriod.PeriodDays(days)
                    } ?: BillingPeriod.Monthly
                )

                ResponseProductCharacteristicDto.CharacteristicId.NICK_NAME -> NickNameCharacteristic(
                    valueCz ?: ""
                )

                ResponseProductCharacteristicDto.CharacteristicId.CONTACT_EMAIL -> ContactEmailCharacteristic(
                    valueCz ?: ""
                )

                // The when has no else branch, so it compiles only while every CharacteristicId
                // has a case; a new id needs a branch here.
                ResponseProductCharacteristicDto.CharacteristicId.UNKNOWN -> null
            }
        }

        /**
         * The amount is valueCz parsed as a Long, or 0 when the value is null or non-numeric; the
         * word unlimited in any case sets isUnlimited. A unit with amount 0 that isn't unlimited
         * becomes null. So "60" gives 60, "UNLIMITED" gives an unlimited unit with amount 0, and
         * "0", "", "abc" or null give null.
         */
        private fun toVoiceUnit(dto: ResponseProductCharacteristicDto): VoiceUnit? {
            return VoiceUnit(
                amount = dto.valueCz?.toLongOrNull() ?: 0L,
                isUnlimited = dto.valueCz
                                  ?.equals("unlimited", ignoreCase = true) ?: false,
                false
            )
                .takeUnless { (it.amount == 0L) && !it.isUnlimited }
        }

        /**
         * Applies exactly the toVoiceUnit rules, producing an SmsUnit.
         */
        private fun toSmsUnit(dto: ResponseProductCharacteristicDto): SmsUnit? {
            return SmsUnit(
                amount = dto.valueCz?.toLongOrNull() ?: 0L,
                isUnlimited = dto.valueCz
                                  ?.equals("unlimited", ignoreCase = true) ?: false,
                false
            )
                .takeUnless { (it.amount == 0L) && !it.isUnlimited }
        }

        // The DTO value is given in megabytes
        private fun toDataUsageUnit(dto: ResponseProductCharacteristicDto): DataUsageUnit? {
            // The whole number is multiplied by 1024 squared as a Double and rounded back to a
            // Long, so "5" gives 5242880. Decimal text such as "1.5" fails toLongOrNull, leaves
            // amount 0 and is dropped unless it reads unlimited.
            return DataUsageUnit(
                amount = dto.valueCz?.toLongOrNull()?.times(1024.0.pow(2))?.roundToLong() ?: 0L,
                isUnlimited = dto.valueCz
                                  ?.equals("unlimited", ignoreCase = true) ?: false,
                false
            )
                .takeUnless { (it.amount == 0L) && !it.isUnlimited }
        }
    }
}
