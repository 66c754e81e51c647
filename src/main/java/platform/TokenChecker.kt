package platform

/**
 * Tells whether any home-screen widget is placed: the widget tokens are only needed then.
 */
interface TokenChecker {
    /** Number of placed small and large widgets. */
    suspend fun countWidgets(): Int
}
