/*
 * Serializable name-value pair whose wire keys are paramName and paramValue, unchanged.
 */
package app.kaktus.mobil.network.rest.dto.common

import kotlinx.serialization.Serializable

@Serializable
data class ParameterDto(val paramName: String, val paramValue: String)
