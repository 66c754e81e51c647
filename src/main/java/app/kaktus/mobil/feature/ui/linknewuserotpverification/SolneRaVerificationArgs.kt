package app.kaktus.mobil.feature.ui.linknewuserotpverification

import kotlinx.serialization.Serializable

/**
 * Both fields are required.
 */
@Serializable
data class SolneRaVerificationArgs(val msisdn: String, val nonce: String)
