package app.kaktus.mobil.feature.ui.linknewuserotpverification

import kotlinx.serialization.Serializable

/**
 * Both fields are required, and the class is visible only inside its module.
 */
@Serializable
internal data class SolneRaVerificationArgs(val msisdn: String, val nonce: String)
