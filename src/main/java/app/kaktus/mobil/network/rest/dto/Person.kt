/*
 * Serializable person record whose fields all default to null when absent.
 */
package app.kaktus.mobil.network.rest.dto

import kotlinx.serialization.Serializable

@Serializable
data class Person(val name: String? = null, val homeworld: String? = null, val gender: String? =null, val url: String? = null)
