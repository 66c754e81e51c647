/*
 * A contract that binds and unbinds the customer's identity by MSISDN.
 */
package app.platform

/**
 * Identifies the signed-in customer to the content SDK's customer tracking, and drops that
 * identity on logout.
 */
interface CustomerTracker {
    fun identify(msisdn: String)

    fun anonymize()
}
