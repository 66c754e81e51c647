/*
 * Holds a nullable installation id and auth token, and toString prints both values.
 */
package app.store

data class FirebaseInstallationId(val fid: String?, val authToken: String?) {
    override fun toString(): String {
        return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
    }
}
