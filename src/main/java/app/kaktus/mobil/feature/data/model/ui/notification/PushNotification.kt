package app.kaktus.mobil.feature.data.model.ui.notification

import formatting.DatePattern
import localization.createInstantFormatter
import kotlinx.datetime.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * readableDatetime is computed from statusDate at construction and is not a constructor parameter,
 * so copy() recomputes it and equals ignores it.
 */
@Serializable
data class PushNotification(
    val id: String,
    val msisdn: String?=null,
    val statusDescription: String,
    val status: Int,
    val statusDate: Instant,
    val title: String,
    val content: String ,
    val seen: Boolean,
    val url: String? = null,
){
// Serialized through a contextual serializer; left out when it still equals the value derived from statusDate.
@Contextual
val readableDatetime = createInstantFormatter(statusDate, DatePattern.YEAR_NUM_MONTH_DAY_HOUR_MINUTE)
}
