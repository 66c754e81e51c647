/*
 * Serializable request body carrying the single msisdn string to link.
 */
package app.kaktus.mobil.network.rest.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class LinkMsisdnRequest(val msisdn: String)
