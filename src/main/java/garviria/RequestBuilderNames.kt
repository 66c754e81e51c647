/*
 * Helpers that request lambdas use to build URLs and read clients. appendPath joins the base and
 * the path in a StringBuilder. For example, base "a/b/" and path "c" give "a/b/c". The builder
 * must start empty, because any earlier content becomes a prefix of the URL.
 */
package garviria

import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import de.jensklingenberg.ktorfit.Ktorfit
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom

// The request lambdas build their URLs and read their clients under the names below.

/** Points [url] at [path] under [baseUrl]; the two are joined in [builder], so baseUrl must end with a slash. */
internal fun appendPath(builder: StringBuilder, baseUrl: String, path: String, url: URLBuilder): URLBuilder =
    url.takeFrom(builder.append(baseUrl).append(path).toString())

/** The client's Ktorfit instance, read for its base URL. */
internal val RestApiClient.ktorfit: Ktorfit get() = service

/**
 * Reads the widget client's config under the name service, parallel to the ktorfit property above.
 */
internal val WidgetApiImpl.service: Ktorfit get() = config

/** Whether the offering's own name is shown; a hidden offering is named by its characteristics. */
internal val ProductOfferingDto.isNameShown: Boolean get() = isVisible

/** The same flag under the name the voice text lambda reads it by: the name, not the voice amount, names the offering. */
internal val ProductOfferingDto.isUnlimited: Boolean get() = isNameShown
