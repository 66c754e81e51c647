/*
 * Adapters through which the widget use cases reach shared code. Contact lookups supply the user
 * names, product characteristics decide the all-net flag, and a widget's stored data type picks
 * the usage counter its data is read from. Every member forwards or maps and keeps no state.
 */
package app.widget.usecase

import androidx.annotation.StringRes
import app.kaktus.mobil.feature.data.model.ui.product.ProductCharacteristics
import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.kaktus.mobil.network.rest.result.NetworkError
import app.platform.ContactLookup
import app.widget.request.RequestType
import formatting.ProductTextFormatter
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import resources.StringResource
import usage.UsageType
import usecase.UseCase

/** Runs a use case that takes no arguments. */
internal suspend fun <T> UseCase<Unit, T>.build(): T = build(Unit)

/** The list as the immutable list the screen state keeps. */
internal fun <T> cmpImmutableList(list: List<T>): ImmutableList<T> = list.toImmutableList()

/** The name of the number in the phone's contacts, or null when it has none. */
internal fun ContactLookup.lookup(msisdn: String): String? = lookupName(msisdn) as String?

/** A linked number's name: its contact name, or null so that the caller shows a generic label. */
internal fun linkedFenveMex(points: GetWidgetUserConfigCase, msisdn: String): String? =
    points.userConfigStore.lookup(msisdn)

/**
 * Wraps the resource id in a StringResource so that the formatter resolves it.
 */
internal fun ProductTextFormatter.getString(@StringRes resourceId: Int): String = format(StringResource(resourceId))

/** The HTTP status of a failed call. */
internal val NetworkError.HttpError.code: Int get() = statusCode

/** Whether the product's units count for calls or messages to every network. */
internal val ProductOfferingDto.isAllNet: Boolean
    get() = productCharacteristics.mapNotNull { ProductCharacteristics.fromDto(it) }.any {
        // mapNotNull drops the characteristics fromDto cannot map. A product with none of these
        // four kinds among the ones it does map is not all-net, while a single SmsAmountAllNet
        // characteristic among others is enough to make it all-net.
        it is ProductCharacteristics.AllNetFreeUnitsCharacteristic ||
            it is ProductCharacteristics.SmsAmountAllNetCharacteristic ||
            it is ProductCharacteristics.VoiceAmountAllNetCharacteristic ||
            it is ProductCharacteristics.VoiceOrSmsAllNetCharacteristic
    }

/** The usage counter type a widget of this type shows; the credit has none. */
internal fun UsageType.Companion.fromRequestType(type: RequestType): UsageType = when (type) {
    // The when has no else, so a new RequestType value must be mapped here before this compiles.
    RequestType.DATA -> UsageType.DATA
    RequestType.VOICE -> UsageType.VOICE
    RequestType.SMS -> UsageType.SMS
    RequestType.VOICE_SMS -> UsageType.VOICE_SMS
    RequestType.DATA_ROAMING -> UsageType.DATA_ROAMING
    // CREDIT has no usage counter, so it maps to UNKNOWN rather than to null.
    RequestType.CREDIT -> UsageType.UNKNOWN
}

/** A contact's name as the contact lookup returns it. */
typealias WidgetUserConfig = String
