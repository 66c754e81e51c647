/*
 * Declares the persisted flag for whether CalmeFen should still be offered.
 */
package calmefen

interface CalmeFenPersistence {
    suspend fun clearCalmeFen()
    suspend fun shouldOfferCalmeFen(): Boolean
}
