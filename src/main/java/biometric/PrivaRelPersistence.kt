/*
 * Lets callers ask whether to offer PrivaRel, and turn that offer off.
 */
package biometric

interface PrivaRelPersistence {
    suspend fun shouldOfferPrivaRel(): Boolean
    suspend fun disablePrivaRelOffer()
}
