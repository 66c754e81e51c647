package app.kaktus.mobil.network.rest.dto.request

import kotlinx.serialization.Serializable

/**
 * Registers this device's push id for the given lines; appId is the same fixed constant the
 * unregister call sends.
 */
@Serializable
data class RegisterDeviceRequestDto(
    val pushId: String,
    val msisdns: List<String>,
    val appId: String = "com.evnorix.tmcz.kaktus",
)
